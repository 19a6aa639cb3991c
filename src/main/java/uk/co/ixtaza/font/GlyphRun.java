/*
 * Draws one string with a BitmapFont: drawRun maps the text to glyph ids, places each glyph at a
 * running x that grows by its advance plus kerning with the next glyph, and starts a new line on
 * code 10.
 */
package uk.co.ixtaza.font;

import uk.co.ixtaza.framework.gl.SpriteBatcher;

class GlyphRun{
	
	final BitmapFont font;
	private String text;
	
	
	public GlyphRun(BitmapFont font, String text) {
		super();
		this.font = font;
		this.text = "";
		this.text = text;
	}
	
	/**
	 * Hash and equality use only the text, so runs of equal strings in different fonts compare
	 * equal.
	 */
	@Override
	public int hashCode() {
		return text.hashCode();
	}
	@Override
	public boolean equals(Object o)
	{
		return ((GlyphRun)o).text.equals(text);
	}
	
	final void drawRun(SpriteBatcher particles, float xPos, float yPos, int startIndex, int endIndex){
		int[] glyphIndices = font.toGlyphIds(text);
		
		float x = xPos;
		for (int i=0; i < glyphIndices.length; i++){
			
			int charId = glyphIndices[i];
			if(charId < font.glyphs.length)
			{
				// Code 10 moves down one font line height and back to the starting x, drawing
				// nothing.
				if(charId == 10)
				{
					yPos += font.lineHeight;
					x = xPos;
				}
				else
				{
					if(font.glyphs[charId] != null)
					{
						// only the glyphs inside the range are drawn, all of them advance
						if(i >= startIndex && i <= endIndex)
						{
							font.glyphs[charId].draw(particles, x, yPos);
						}
						x += font.glyphs[charId].xAdvance;
						if (i < glyphIndices.length - 1) {
							x += font.getKerning(charId, glyphIndices[i+1]);
						}
				}
				}
			}
		}
	}
}
