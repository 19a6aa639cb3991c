/*
 * Builds a bitmap font from the font folder, using fontName.fnt for glyph data and fontName_0.png
 * for its texture.
 */
package uk.co.ixtaza.font;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.gl.Texture;

public class CartoonFont extends BitmapFont {

	public CartoonFont(Game game, String fontName) throws Exception {
		super(game, "font/"+fontName + ".fnt", "font/"+fontName + "_0.png");
	
	}
	@Override
	public Texture getTexture()
	{
		return super.getTexture();
	}
}
