package uk.co.ixtaza.game;

import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.xml.XmlDocument;
import uk.co.ixtaza.framework.impl.GLGame;
import uk.co.ixtaza.game.sprite.MazeLevel;
import uk.co.ixtaza.text.TextLayout;
import uk.co.ixtaza.text.TextLayout.TextEntry;

/**
 * Loads localised strings and graphics at startup.
 */
public class AssetLoader {

	public static void loadStrings(Game environment) {
		MazeLevel.init(environment.getFileIO());

		// Read once so every entry gets the same year.
		int year = Calendar.getInstance().get(Calendar.YEAR);

		System.gc();

		TextLayout text = new TextLayout();
		// Replaced, not merged, so a reload discards the previous strings. If parsing fails it
		// stays empty or partly filled.
		TextLayout.entryTable = new Hashtable<String, List<TextEntry>>();

		try {
			XmlDocument xmlDocument = new XmlDocument();
			xmlDocument.load(environment.getFileIO(), "Strings.xml");
			xmlDocument.parse();

			NodeList items = xmlDocument.getElements("items");

			if (items != null) {
				Element element;
				Node node;
				NodeList itemNum;

				for (int x = 0; x < items.getLength(); x++) {
					node = items.item(x);
					String strTest = node.getNodeName();

					if (node.getNodeType() == Node.ELEMENT_NODE) {
						element = (Element) node;
						// Each items element is one language, keyed by its lang attribute. A
						// repeated lang replaces the earlier list.
						String locale = element.getAttribute("lang");

						List<TextEntry> entries = new ArrayList<TextEntry>();
						itemNum = element.getElementsByTagName("item");

						if (itemNum != null) {
							TextEntry entry;
							Element el;
							Node n;

							for (int y = 0; y < itemNum.getLength(); y++) {
								n = itemNum.item(y);
								String string = n.getNodeName();

								if (n.getNodeType() == Node.ELEMENT_NODE) {
									el = (Element) n;
									entry = text.new TextEntry();

									entry.name = el.getAttribute("name");
									entry.text = el.getAttribute("value");
									// replaceAll treats the search text as a regular expression;
									// the placeholders contain no metacharacters, so they match
									// literally.
									entry.text = entry.text.replaceAll(
											"##APP_VERSION##",
											"" + environment.getVersionName());
									entry.text = entry.text.replaceAll(
											"##YEAR##", "" + year);
									entry.text = entry.text.replaceAll(
											"##NUMBER_OF_LEVELS##",
											"99");
									entry.text = entry.text
											.replaceAll(
													"##NUMBER_OF_UPGRADE_LEVELS##",
													"99");
									entry.text = entry.text
											.replaceAll(
													"##NUMBER_OF_FREE_LEVELS##",
													"18");
									entry.text = entry
											.text
											.replaceAll(
													"##NUMBER_OF_DEMO_LEVELS##",
													"9");
									entry.text = entry
											.text
											.replaceAll(
													"##MAX_STEP_BACK##",
													"9");
									entry.text = entry.text.replaceAll(
											"##SOLUTION_GOLD##",
											"1500");
									entry.text = entry.text.replaceAll(
											"##GOLD_RESTART##",
											"150");
									
									// The additional-text placeholders are removed entirely.
									entry.text = entry.text
											.replaceAll(
													"##ADDITIONAL_TEXT_1##",
													"");
									entry.text = entry
											.text
											.replaceAll(
													"##ADDITIONAL_TEXT_2##",
													"");

									entries.add(entry);
								}
							}
							TextLayout.entryTable.put(locale, entries);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e(GameResources.title, "OOPS! Failed to load string assets!", e);
		} finally {
			System.gc();
		}
	}

	/**
	 * The sprite atlas must load first, since animations refer to its frames.
	 */
	public static void loadGraphics(Game environment) {
		Sprites.loadSprites(((GLGame) environment));

		AnimationPlayer.loadAnimations(environment, "gfx/" + environment.getScreenInfo().getScreenGroupName() + "/anim.ani");
	}
}
