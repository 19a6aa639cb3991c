/*
 * Holds screen positions for four layout items: header, message, bonus and total gold. The base
 * class's loadAll fills them through setPosition, one call per named element in the layout. Any
 * item missing from the layout keeps its starting position of 0, 0.
 */
package uk.co.ixtaza.levelresult;

public class ClearedBonusScreen extends LayoutScreen {
	
	public static String layoutPath = "layout/levelcleared_bonus.xml";

	public static String headerKey = "header";
	public static String messageKey = "message";
	public static String bonusKey = "bonus";
	public static String totalGoldKey = "totalgold";
	
	public int headerX = 0;
	public int headerY = 0;
	
	public int messageX = 0;
	public int messageY = 0;

	public int bonusX = 0;
	public int bonusY = 0;

	public int totalGoldX = 0;
	public int totalGoldY = 0;

	/**
	 * Names are compared case-insensitively; unknown names are ignored and a repeated name
	 * overwrites the earlier pair.
	 */
	@Override
	protected void setPosition(String item, int x, int y) {
		if (headerKey.equalsIgnoreCase(item)) {
			headerX = x;
			headerY = y;
		} else if (messageKey.equalsIgnoreCase(item)) {
			messageX = x;
			messageY = y;
		} else if (bonusKey.equalsIgnoreCase(item)) {
			bonusX = x;
			bonusY = y;
		} else if (totalGoldKey.equalsIgnoreCase(item)) {
			totalGoldX = x;
			totalGoldY = y;
		}
	}

}
