/*
 * Implements ScreenMetrics with fixed numbers and the label "medium", all returned as literals
 * except for the frame offsets, which come from a shared static array.
 */
package uk.co.ixtaza.constants;

import uk.co.ixtaza.config.ScreenMetrics;

public class LargeScreenMetrics implements ScreenMetrics {


    /**
     * This array is public, static and mutable. getFrameOffsets returns this same array rather
     * than a copy, so any change made through it is seen by every caller and every instance.
     */
    public static int[] gridSizes = new int[]{10, 21, 21, 21, 10, 21, 21, 21, 21};

    @Override
    public int getTileSize() {
        return 83;
    }


    @Override
    public float getScale() {
        return 1.4821428F;
    }

    @Override
    public int getX() {
        return 29;
    }

    @Override
    public int getY() {
        return 11;
    }

    @Override
    public float getAlpha() {
        return 1;
    }

    @Override
    public String getLabel() {
        return "medium";
    }

    @Override
    public int getWidth() {
        return 7;
    }

    @Override
    public int getHeight() {
        return 177;
    }

    @Override
    public int[] getFrameOffsets() {
        return gridSizes;
    }

    @Override
    public float getLogoScale() {
        return 1.5F;
    }

    /**
     * Returns a duration of 0.
     */
    @Override
    public int getDuration() {
        return 0;
    }
}
