package uk.co.ixtaza.font;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.gl.Texture;
import uk.co.ixtaza.framework.gl.SpriteBatcher;
import uk.co.ixtaza.game.GameResources;

/**
 * A bitmap font read from a text definition of char and kerning lines, drawn from a single glyph
 * texture.
 */
public class BitmapFont {
	
	private boolean loaded = false;
	
	Texture texture;
	int lineHeight;

	
	/**
	 * Indexed by glyph id. Ids in the definition must be below 1000, and toGlyphIds maps larger
	 * ones to 0.
	 */
	Glyph[] glyphs = new Glyph[1000];

	/** The kerning information for various glyphs **/
	private HashMap kernings = new HashMap();
	
	private ArrayList fallbackList = new ArrayList();
	
	public Texture getTexture()
	{
		return texture;
	}

	public BitmapFont(Game game, String fontFile, String glyphTexturePath) throws Exception {
	
		// The texture must load before parsing, because each glyph builds its region from it.
		texture = new Texture(game, glyphTexturePath);
		parseFile(game.getFileIO().readAsset(fontFile));
	}


	
	public void dispose() {
		if(texture != null)
		{
			texture.dispose();
			texture = null;
		}
	}
	
	/**
	 * Store the kerning information for a given pair of glpyhs
	 * 
	 * @param first
	 *            The inddex of the first glyph in the pair
	 * @param second
	 *            The index of the second glyph in the pair
	 * @param offset
	 *            The amount of pixels to move the second glyoh
	 */
	private void putKerning(int first, int second, int offset) {
		HashMap firstMap = (HashMap) kernings.get(new Integer(first));
		if (firstMap == null) {
			firstMap = new HashMap();
			kernings.put(new Integer(first), firstMap);
		}

		// A later entry for the same pair replaces the earlier one.
		firstMap.put(new Integer(second), new Integer(offset));
	}

	/**
	 * Get the amount of kerning that should be applied between two characters
	 * 
	 * @param first
	 *            The first character in the pair to which the kerning should be
	 *            applied
	 * @param second
	 *            The second character in the pair to which the kerning should
	 *            be applied
	 * @return The amount by which the second character should be offset from the
	 *         first
	 */
	public int getKerning(int first, int second) {
		HashMap firstMap = (HashMap) kernings.get(new Integer(first));
		if (firstMap == null) {
			return 0;
		}

		Integer result = (Integer) firstMap.get(new Integer(second));
		if (result == null) {
			return 0;
		}

		return result.intValue();
	}
	/**
	 * Load the font from the font definition file
	 * 
	 * @param def
	 *            The stream from which we can load the definition
	 * @throws Exception
	 *             Indicates a failure to load the font
	 */
	private void parseFile(InputStream def) throws Exception {

		
		// Only IOException is wrapped; malformed numbers or short lines throw
		// NumberFormatException or NoSuchElementException unchanged.
		try {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(def));
			
			// skip the three header lines
			reader.readLine();
			reader.readLine();
			reader.readLine();

			boolean done = false;
			while (!done) {
				String line = reader.readLine();
				if (line == null) {
					done = true;
				} else {
					// This must stay before the "char" test, since "chars count" also starts with
					// "char".
					if (line.startsWith("chars c")) {
						// ignore
						continue;
					} 
					if (line.startsWith("char")) {
						Glyph glyph = parseGlyph(line);
						glyphs[glyph.id] = glyph;
						continue;
					}
					
				// For the same reason this is checked before "kerning", which it also matches.
				if (line.startsWith("kernings c")) {
					continue;
				}
				if (line.startsWith("kerning")) {
 					// Splitting on spaces and '=' turns "kerning first=65 second=86 amount=-2"
 					// into putKerning(65, 86, -2).
 					StringTokenizer tokens = new StringTokenizer(line, " =");

					tokens.nextToken();
					tokens.nextToken();
					int first = Integer.parseInt(tokens.nextToken());
					tokens.nextToken();
					int second = Integer.parseInt(tokens.nextToken());
					tokens.nextToken();
					int offset = Integer.parseInt(tokens.nextToken());

					putKerning(first, second, offset);
				}
				}
			}
		} catch (IOException e) {			
			Log.e(GameResources.title,"Failed to parse font file: " + def, e);
			throw new Exception("Failed to parse font file: " + def);
		} finally {
			def.close();
		}
	}

	/**
	 * Parse a single glyph line from the definition file
	 * 
	 * @param line
	 *            The line to be parsed
	 */
	private Glyph parseGlyph(String line) {

		
		Glyph glyph = new Glyph(this);
	
			// Fields are read by position, not by key, so the keys must appear in exactly this
			// order.
			StringTokenizer tokens = new StringTokenizer(line, " =");

			tokens.nextToken(); // char
			tokens.nextToken(); // id=
			glyph.id = Integer.parseInt(tokens.nextToken());

			tokens.nextToken(); // x=
			glyph.x = Integer.parseInt(tokens.nextToken());

			tokens.nextToken(); // y=
			glyph.y = Integer.parseInt(tokens.nextToken());

			tokens.nextToken(); // width=
			glyph.width = Integer.parseInt(tokens.nextToken());

			tokens.nextToken(); // height=
			glyph.height = Integer.parseInt(tokens.nextToken());

			tokens.nextToken(); // xoffset=
			glyph.xOffset = Integer.parseInt(tokens.nextToken());

			tokens.nextToken(); // yoffset=
			glyph.yOffset = Integer.parseInt(tokens.nextToken());

			tokens.nextToken(); // xadvance=
			glyph.xAdvance = Integer.parseInt(tokens.nextToken());	
			
			glyph.createRegion();
			
			// the line height is the tallest glyph, spaces excluded
			if(glyph.id != 32)
				lineHeight = Math.max(glyph.height + glyph.yOffset, lineHeight);
			return glyph;
		
	}

	public void drawText(SpriteBatcher particles, float x, float y, String text, int align) {
		 // Draws every character; an empty string gives endIndex -1 and draws nothing.
		 drawTextAligned(particles, x, y, text, 0, text.length()-1, align);
	}
	public void drawTextAligned(SpriteBatcher particles, float x, float y, String text, int startIndex, int endIndex, int align) {

		// The flags act independently. With width 100, bit 32 moves x left by 50, and adding bit 4
		// moves it a further 100.
		if ((align & 32) == 32) // horizontal centre
		{
			x -= (measureWidth(text) >> 1);
		}
		if ((align & 4) == 4) { // right
			x -= (measureWidth(text));
		}
		if ((align & 64) == 64) { // vertical centre
			y -= (measureHeight(text) >> 1);
		}
		 if ((align & 8) == 8) { // bottom
			 y -= (measureHeight(text));
		 }
		 
		 // Bit 16 shifts up by half the height, like bit 64; setting both moves a full height.
		 if ((align & 16) == 16) {
			 y -= (measureHeight(text) >> 1);
		 }
		GlyphRun run = new GlyphRun(this, text);

		run.drawRun(particles, x, y, startIndex, endIndex);
	}

	/**
	 * Returns the height of the tallest glyph, skipping spaces and unknown ids. Lines are not
	 * summed, and empty text gives 0.
	 */
	public int measureHeight(String text) {
		int[] glyphIndices = toGlyphIds(text);
		int height = 0;
		for (int i = 0; i < text.length(); i++) {

			int c = glyphIndices[i];
			if (glyphs[c] != null && c != 32) {
				height = Math.max(glyphs[c].height + glyphs[c].yOffset, height);
			}
		}
		return height;
	}

	public int measureWidth(String text) {
		int[] glyphIndices = toGlyphIds(text);
		int x = 0;
		for (int i = 0; i < glyphIndices.length; i++) {
			int c = glyphIndices[i];
			if (glyphs[c] != null) {
				x += glyphs[c].xAdvance;
				if (i < glyphIndices.length - 1) {
					x += getKerning(c, glyphIndices[i + 1]);
				}
			}
		}
		return x;
	}

	/**
	 * Uses the raw char as the index without the toGlyphIds remapping, so c must be below 1000.
	 */
	public int getCharAdvance(char c){
		return glyphs[c] == null ? 0: glyphs[c].xAdvance;
	}
	
	public int getLineHeight() {
		return  lineHeight;
	}
	


	public int[] toGlyphIds(String text) {
		int[] out = new int[text.length()];
		char[] in = text.toCharArray();

		for (int i = 0; i < in.length; i++) {
			int id = in[i];
			if (id < 0)
				id += 256;

			// shift the upper character block down into the glyph table
			if (id >= 3585) {
				// Example: 3585 becomes 161 and 3586 becomes 162.
				id = id - 3585 + 161;
			}
			// Ids still 1000 or more, such as chars 1000 to 3584, fall back to entry 0.
			if (id >= glyphs.length)
				id = 0;

			out[i] = id;
		}
		return out;
	}

}
