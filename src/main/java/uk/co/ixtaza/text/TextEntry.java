package uk.co.ixtaza.text;

/**
 * An item in the text layout for holding text.
 */
public class TextEntry {

	/**
	 * The entry records the layout that owns it; owner cannot be changed afterwards.
	 */
	public TextEntry(TextLayout parent) {
		this.owner = parent;
	}

	/**
	 * The layout this entry belongs to.
	 */
	final TextLayout owner;
	/**
	 * The attributed name of this text entry
	 */
	public String name;
	/**
	 * The attributed value of this entry
	 */
	public String text;

}
