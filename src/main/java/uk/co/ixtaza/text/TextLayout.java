package uk.co.ixtaza.text;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import uk.co.ixtaza.game.GameResources;
import uk.co.ixtaza.game.GameSettings;
import uk.co.ixtaza.framework.gl.SpriteBatcher;

/**
 * Stores text entries per language and lays text out for drawing.
 * 
 */
public class TextLayout {

	/**
	 * Static. Text entries keyed by language code.
	 */
	public static Hashtable<String, List<TextEntry>> entryTable = new Hashtable<String, List<TextEntry>>();

	/**
	 * Get the text at the given index for the current language. Returns null if the index is negative or out of the scope of the list.
	 */
	public static final String getText(int i) {
		// Both lookups use the current language code; if that language has no entry list, get()
		// returns null and size() throws instead of returning null.
		return (entryTable != null && i >= 0 && i < entryTable.get(GameSettings.getLanguageCode()).size()) ? entryTable.get(GameSettings.getLanguageCode()).get(i).text
				: null;
	}

	// -- LAYOUT FUNCTIONS

	public static int charWidth(char ch) {
		// Every measure returns 0 with no current scene, so wrapping then keeps each line whole.
		if (GameResources.font != null) {
			return GameResources.font.getCharAdvance(ch);
		} else {
			return 0;
		}
	}

	public static int stringWidth(String st) {
		if (GameResources.font != null) {
			return GameResources.font.measureWidth(st);
		} else {
			return 0;
		}
	}

	public static int getLineHeight() {
		if (GameResources.font != null) {
			return GameResources.font.getLineHeight();
		} else {
			return 0;
		}
	}

	public static void drawText(SpriteBatcher g, String text, float x, float y, int anchor) {
		if (GameResources.font != null) {
			GameResources.font.drawText(g, x, y, text, anchor);
		}
	}

	/** Negative entries are ignored. */
	public static void drawTextEntry(SpriteBatcher g, int entry, int x, int y, int anchor) {
		// A non-negative index past the end of the current language's list throws rather than
		// being ignored.
		if (entry >= 0)
			drawText(g, entryTable.get(GameSettings.getLanguageCode()).get(entry).text, x, y, anchor);
	}

	/** Word wrap the text into lines no wider than textWidth; a '|' forces a line break. */
	public static void wrapText(Vector<String> dest, String remaining, int textWidth) {
		// Null input returns without clearing dest, so dest keeps any earlier lines.
		if (remaining == null) {
			System.gc();
			return;
		}

		StringBuffer out = new StringBuffer(60);
		StringBuffer word = new StringBuffer(20);
		char ch;
		int colIndex = 0;

		// dest is only checked for null here; the loop later adds to it without a check.
		if (dest != null)
			dest.removeAllElements();

		for (int i = 0; i < remaining.length(); i++) {
			ch = remaining.charAt(i);
			// '|' is never written into the text; it only ends the current word and forces a line
			// break.
			if (ch != '|')
				word.append(ch);

			// A word ends at a space, a period or '|', or at the last character; the space or
			// period stays part of that word.
			if (ch == '|' || ch == ' ' || ch == '.' || i == (remaining.length() - 1)) {
				if (stringWidth(out.toString()) + stringWidth(word.toString().trim()) > textWidth) {
					// A word wider than the whole line is split character by character across as
					// many rows as needed.
					if (stringWidth(word.toString()) > textWidth) {
						while (word.length() > 0) {
							char first = word.charAt(0);
							if (stringWidth(out.toString()) + charWidth(first) > textWidth)
								if (stringWidth(word.toString()) > textWidth) {
									// move to next row
									dest.addElement(out.toString().trim());
									colIndex++;
									out.delete(0, out.length());
									continue;
								} else {
									// move on to the next line
									break;
								}
							out.append(first);
							word.deleteCharAt(0);
						}
					}

					dest.addElement(out.toString().trim());
					colIndex++;
					// At a forced break or at the end of the text, the carried word becomes its
					// own line instead of starting the next one.
					if (ch == '|' || i == (remaining.length() - 1)) {
						dest.addElement(word.toString().trim());
						colIndex++;
						out.delete(0, out.length());
					} else {
						out.delete(0, out.length());
						out.append(word.toString());
					}
				} else {
					if (ch == '|' || i == (remaining.length() - 1)) {
						out.append(word.toString());
						dest.addElement(out.toString().trim());
						colIndex++;

						// At the very end, out is not cleared, but no more characters follow.
						if (ch == '|')
							out.delete(0, out.length());
					} else {
						out.append(word.toString());
					}
				}
				word.delete(0, word.length());
			}
		}

		System.gc();
	}

}
