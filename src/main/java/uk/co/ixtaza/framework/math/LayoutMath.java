package uk.co.ixtaza.framework.math;

/**
 * Positions read from the result panels' layouts.
 */
public class LayoutMath {
	/**
	 * A layout position inside a panel of the given size that starts at origin: origin + value, or
	 * the panel's middle where the layout said "center" (value Integer.MIN_VALUE).
	 */
	public static float scale(int size, int origin, int value) {
		// size / 2f keeps the half for odd sizes, e.g. size 101 at origin 10 gives 60.5.
		return value == Integer.MIN_VALUE ? origin + size / 2f : origin + value;
	}
}
