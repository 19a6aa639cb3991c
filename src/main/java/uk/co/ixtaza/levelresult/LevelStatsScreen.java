/*
 * Keeps screen positions for the level statistics layout: the header, the used steps, the idol and
 * jewel labels with their counts, the bonus and the total gold. The base class's loadAll fills
 * these fields through setPosition. Any item absent from the layout keeps its starting position of
 * 0, 0.
 */
package uk.co.ixtaza.levelresult;

public class LevelStatsScreen extends LayoutScreen {

	public static String layoutPath = "layout/levelstats.xml";
	
	public static String headerKey = "header";
	public static String usedStepsKey = "usedsteps";
	public static String idolCollectedKey = "idolcollected";
	public static String nIdolCollectedKey = "n_idolcollected";
	public static String jewelCollectedKey = "jewelcollected";
	public static String nJewelCollectedKey = "n_jewelcollected";
	
	public static String bonusKey = "bonus";
	public static String totalGoldKey = "totalgold";
	
	public int headerX = 0;
	public int headerY = 0;
	
	public int usedStepsX = 0;
	public int usedStepsY = 0;

	public int idolCollectedX = 0;
	public int idolCollectedY = 0;

	public int nIdolCollectedX = 0;
	public int nIdolCollectedY = 0;
	
	public int jewelCollectedX = 0;
	public int jewelCollectedY = 0;

	public int nJewelCollectedX = 0;
	public int nJewelCollectedY = 0;

	public int bonusX = 0;
	public int bonusY = 0;

	public int totalGoldX = 0;
	public int totalGoldY = 0;

	/**
	 * The name is checked case-insensitively against the keys in order, and the first match takes
	 * the pair. Names that match no key are dropped. Each n_ key is a separate item from its
	 * label, so a count and its label get separate positions.
	 */
	@Override
	protected void setPosition(String item, int x, int y) {
		if (headerKey.equalsIgnoreCase(item)) {
			headerX = x;
			headerY = y;
		} else if (usedStepsKey.equalsIgnoreCase(item)) {
			usedStepsX = x;
			usedStepsY = y;
		} else if (idolCollectedKey.equalsIgnoreCase(item)) {
			idolCollectedX = x;
			idolCollectedY = y;
		} else if (nIdolCollectedKey.equalsIgnoreCase(item)) {
			nIdolCollectedX = x;
			nIdolCollectedY = y;
		} else if (jewelCollectedKey.equalsIgnoreCase(item)) {
			this.jewelCollectedX = x;
			this.jewelCollectedY = y;
		} else if (nJewelCollectedKey.equalsIgnoreCase(item)) {
			nJewelCollectedX = x;
			nJewelCollectedY = y;
		} else if (bonusKey.equalsIgnoreCase(item)) {
			bonusX = x;
			bonusY = y;
		} else if (totalGoldKey.equalsIgnoreCase(item)) {
			totalGoldX = x;
			totalGoldY = y;
		}
	}
	
}
