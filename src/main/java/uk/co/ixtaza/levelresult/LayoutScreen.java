package uk.co.ixtaza.levelresult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.co.ixtaza.game.EngineSetup;
import uk.co.ixtaza.framework.AssetLoader;
import uk.co.ixtaza.framework.xml.XmlDocument;
import uk.co.ixtaza.framework.xml.XmlValues;

/**
 * Reads named element positions from an XML layout and hands each one to the subclass through
 * setPosition.
 */
public abstract class LayoutScreen {

	protected XmlDocument loader;
	
	/**
	 * Must run before loadAll(), which reads through loader and fails on null otherwise.
	 */
	public void load(AssetLoader assetLoader, String layout) {
		loader = new XmlDocument();
		loader.load(assetLoader, layout);
	}
	
	/**
	 * x and y are already multiplied by the layout scale, or Integer.MIN_VALUE when the attribute
	 * is "center".
	 */
	protected abstract void setPosition(String item, int x, int y);
	
	/**
	 * Strings, then numbers, then icons; if two elements share a name, the one applied last wins.
	 */
	public void loadAll() {
		loadStrings();
		loadNumbers();
		loadIcons();
	}
	
	private void loadStrings() {
		NodeList n_list = loader.getElements("string");
		if (n_list != null) {
			for (int i = 0; i < n_list.getLength(); i++) {
				Node n_item = n_list.item(i);
				String n_item_tag = n_item.getNodeName();
				// Only element nodes carry attributes; other node types are skipped.
				if (n_item.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				Element e_item = (Element) n_item;

				String name = e_item.getAttribute("name");
				String x = e_item.getAttribute("x");
				String y = e_item.getAttribute("y");
				// "center" is matched case-insensitively and replaced by the Integer.MIN_VALUE
				// marker, so it never reaches the number parser.
				boolean x_center = "center".equalsIgnoreCase(x);
				boolean y_center = "center".equalsIgnoreCase(y);

				// The scaled value is truncated toward zero by the int cast, e.g. 101 at scale 1.5
				// gives 151.5, stored as 151.
				int x_base = x_center ? Integer.MIN_VALUE : (int) (XmlValues.parseNumber(x) * EngineSetup.stageFactory.getScale());
				int y_base = y_center ? Integer.MIN_VALUE : (int) (XmlValues.parseNumber(y) * EngineSetup.stageFactory.getScale());

				setPosition(name, x_base, y_base);
			}
		}
	}
	
	private void loadNumbers() {
		NodeList n_list = loader.getElements("num");
		if (n_list != null) {
			for (int i = 0; i < n_list.getLength(); i++) {
				Node n_item = n_list.item(i);
				String n_item_tag = n_item.getNodeName();
				if (n_item.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				Element e_item = (Element) n_item;

				String name = e_item.getAttribute("name");
				String x = e_item.getAttribute("x");
				String y = e_item.getAttribute("y");
				boolean x_center = "center".equalsIgnoreCase(x);
				boolean y_center = "center".equalsIgnoreCase(y);

				int x_base = x_center ? Integer.MIN_VALUE : (int) (XmlValues.parseNumber(x) * EngineSetup.stageFactory.getScale());
				int y_base = y_center ? Integer.MIN_VALUE : (int) (XmlValues.parseNumber(y) * EngineSetup.stageFactory.getScale());

				setPosition(name, x_base, y_base);
			}
		}
	}
	
	/**
	 * Same steps as loadStrings, applied to "icon" elements.
	 */
	private void loadIcons() {
		NodeList n_list = loader.getElements("icon");
		if (n_list != null) {
			for (int i = 0; i < n_list.getLength(); i++) {
				Node n_item = n_list.item(i);
				String n_item_tag = n_item.getNodeName();
				if (n_item.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				Element e_item = (Element) n_item;

				String name = e_item.getAttribute("name");
				String x = e_item.getAttribute("x");
				String y = e_item.getAttribute("y");
				boolean x_center = "center".equalsIgnoreCase(x);
				boolean y_center = "center".equalsIgnoreCase(y);

				int x_base = x_center ? Integer.MIN_VALUE : (int) (XmlValues.parseNumber(x) * EngineSetup.stageFactory.getScale());
				int y_base = y_center ? Integer.MIN_VALUE : (int) (XmlValues.parseNumber(y) * EngineSetup.stageFactory.getScale());

				setPosition(name, x_base, y_base);
			}
		}
	}
}
