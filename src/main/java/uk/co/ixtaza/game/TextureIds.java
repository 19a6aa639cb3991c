package uk.co.ixtaza.game;

import uk.co.ixtaza.config.ResourceIds;

/**
 * The atlas frame ids (indexes of GameResources.textures) of the selected stage, read from its
 * ResourceIds. The map tiles take tileSet and the 32 ids after it.
 */
public class TextureIds {
	/**
	 * Every id indexes GameResources.textures, so each must be within that array's bounds.
	 */
	public int introBackground;
	public int introLogo;
	public int background;
	public int panel;
	public int frameTitle;
	public int frameSubtitle;
	public int arrowDown;
	public int arrowUp;
	public int controls;
	public int hud;
	public int panels;
	public int sparkle;
	public int levelButton;
	public int levelPanel;
	public int nextArrow;
	public int prevArrow;
	public int pageDot;
	public int pageDotSelected;
	public int tileSet;

	/**
	 * The ids are copied once as ints here, so later changes to the ResourceIds are not picked up.
	 */
	public TextureIds(ResourceIds ids) {
		introBackground = ids.getSlotb();
		introLogo = ids.getSlotc();
		background = ids.getSlotd();
		panel = ids.getSlote();
		frameTitle = ids.getSlotf();
		frameSubtitle = ids.getSlotg();
		arrowDown = ids.getSloth();
		arrowUp = ids.getSloti();
		controls = ids.getSlotj();
		hud = ids.getSlotk();
		panels = ids.getSlotl();
		sparkle = ids.getSlotm();
		levelButton = ids.getSlotn();
		levelPanel = ids.getSloto();
		nextArrow = ids.getSlotp();
		prevArrow = ids.getSlotq();
		pageDot = ids.getSlotr();
		pageDotSelected = ids.getSlots();
		tileSet = ids.getSlott();
	}
}
