package uk.co.ixtaza.slot.impl;

import uk.co.ixtaza.config.ScreenMetrics;

/**
 * Screen metrics with fixed values.
 */
public class SmallScreenMetrics implements ScreenMetrics {

	/**
	 * This array is static, public and mutable, so it is shared by every SmallScreenMetrics instance,
	 * and any code can change it directly.
	 */
	public static int[] levels = new int[] { 6, 9, 9, 9, 9, 9, 9, 9, 9 };

	@Override
	public int getTileSize() {
		// Every value here is a fixed literal, whatever the device.
		return 37;
	}

	/**
	 * The scale, like every other value here, is a fixed literal and never depends on the device.
	 */
	@Override
	public float getScale() {
		return 0.66071427f;
	}

	@Override
	public int getX() {
		return 13;
	}

	@Override
	public int getY() {
		return 5;
	}

	@Override
	public float getAlpha() {
		return 1f;
	}

	@Override
	public String getLabel() {
		return "small";
	}

	@Override
	public int getWidth() {
		return 3;
	}

	@Override
	public int getHeight() {
		// Crate.advance reads getHeight as its move speed in pixels per second when this is the
		// stage metrics.
		return 79;
	}

	/**
	 * This returns the shared levels array itself, not a copy, so a caller that writes into it
	 * changes the offsets seen by every other caller.
	 */
	@Override
	public int[] getFrameOffsets() {
		return levels;
	}

	@Override
	public float getLogoScale() {
		return 0.55f;
	}

	@Override
	public int getDuration() {
		// Crate.draw adds getDuration to every sprite's y as a pixel pad.
		return 12;
	}
}
