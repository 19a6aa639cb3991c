/*
 * Keeps screen positions for the next-level layout: the header, the great, best and fine step
 * labels with their n_ count items, and the total gold. The base class's loadAll fills these
 * fields through setPosition. Items missing from the layout stay at 0, 0.
 */
package uk.co.ixtaza.levelresult;

public class NextLevelScreen extends LayoutScreen {

	public static String layoutPath = "layout/layout_nextlevel.xml";
	
	public static String headerKey = "header";
	public static String greatStepsKey = "greatsteps";
	public static String nGreatStepsKey = "n_greatsteps";
	public static String bestStepsKey = "beststeps";
	public static String nBestStepsKey = "n_beststeps";
	public static String fineStepsKey = "finesteps";
	public static String nFineStepsKey = "n_finesteps";
	public static String totalGoldKey = "totalgold";
	
	public int headerX = 0;
	public int headerY = 0;
	
	public int greatStepsX = 0;
	public int greatStepsY = 0;

	public int nGreatStepsX = 0;
	public int nGreatStepsY = 0;
	
	public int bestStepsX = 0;
	public int bestStepsY = 0;

	public int nBestStepsX = 0;
	public int nBestStepsY = 0;

	public int fineStepsX = 0;
	public int fineStepsY = 0;

	public int nFineStepsX = 0;
	public int nFineStepsY = 0;

	public int totalGoldX = 0;
	public int totalGoldY = 0;

	/**
	 * Matches case-insensitively against the eight keys; an unmatched name changes nothing. A
	 * coordinate may arrive as Integer.MIN_VALUE when the layout marks it "center".
	 */
	@Override
	protected void setPosition(String item, int x, int y) {
		if (headerKey.equalsIgnoreCase(item)) {
			headerX = x;
			headerY = y;
		} else if (greatStepsKey.equalsIgnoreCase(item)) {
			greatStepsX = x;
			greatStepsY = y;
		} else if (nGreatStepsKey.equalsIgnoreCase(item)) {
			nGreatStepsX = x;
			nGreatStepsY = y;
		} else if (bestStepsKey.equalsIgnoreCase(item)) {
			bestStepsX = x;
			bestStepsY = y;
		} else if (nBestStepsKey.equalsIgnoreCase(item)) {
			nBestStepsX = x;
			nBestStepsY = y;
		} else if (fineStepsKey.equalsIgnoreCase(item)) {
			fineStepsX = x;
			fineStepsY = y;
		} else if (nFineStepsKey.equalsIgnoreCase(item)) {
			nFineStepsX = x;
			nFineStepsY = y;
		} else if (totalGoldKey.equalsIgnoreCase(item)) {
			totalGoldX = x;
			totalGoldY = y;
		}
	}
	
}
