/*
 * Declares getter-only access to display values: tile size, scales, label, alpha, position,
 * dimensions, frame offsets and a duration.
 */
package uk.co.ixtaza.config;

public interface ScreenMetrics {

	public int getTileSize();
	public float getScale();
	public String getLabel();
	public float getAlpha();
	public int getX();
	public int getY();
	public int getWidth();
	public int getHeight();
	public int[] getFrameOffsets();
	public float getLogoScale();
	public int getDuration();
	
}
