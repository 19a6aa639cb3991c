package uk.co.ixtaza.framework.gl;

import uk.co.ixtaza.framework.ScreenInfo;

/**
 * Draws each ARGB rectangle as it is given: filled, or as an outline while setOutline(true) holds.
 */
public class RectRenderer extends ShapeBatch {
	boolean outline;

	public RectRenderer(ScreenInfo screenInfo, int maxRects) {
		super(screenInfo, maxRects);
	}

	public void setOutline(boolean outline) {
		this.outline = outline;
	}

	/**
	 * Each call draws its rectangle at once through end, so begin is not needed and rectangles are
	 * never batched together.
	 */
	public void drawRect(float x, float y, float width, float height, int argb) {
		fillRect(x, y, width, height, argb);
		end(!outline);
	}
}
