package uk.co.ixtaza.font;

import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.framework.gl.TextureRegion;

/**
 * One entry in the BitmapFont table; x and y locate the glyph in the font texture.
 */
class Glyph{

	public int id;

	/** The position of the glyph **/
	public int x;

	/** The position of the glyph **/
	public int y;

	
	/** The width of the glyph **/
	public int width;

	/** The height of the glyph **/
	public int height;

	/** The x offset the glyph **/
	public int xOffset;

	/** The y offset the glyph **/
	public int yOffset;

	/** The x amount the glyph moves on **/
	public int xAdvance;
	
	public TextureRegion region;

	final BitmapFont owner;
	
	Glyph(BitmapFont font)
	{
		owner = font;
	}
	/**
	 * Needs x, y, width, height and the owner's texture set first.
	 */
	public void createRegion()
	{
		region = new TextureRegion(owner.texture, x, y, width, height);
	}

	
	@Override
	public String toString()
	{
		return "[CharDef id="+id+" x="+x+" y="+y+"]";
	}


	/**
	 * The glyph's own offsets are added to the pen position given.
	 */
	public void draw(SpriteBatcher particles, float x, float y) {
		particles.drawSprite((int)x + xOffset, (int)y + yOffset, width, height, region);
	}
}
