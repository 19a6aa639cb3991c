package uk.co.ixtaza.config.display;

import uk.co.ixtaza.config.ScreenMetrics;

/**
 * Fixed metrics for the medium screen group; every getter returns a constant. Its tile size 56 is
 * the divisor behind the large group's scale: 83 / 56 = 1.4821428.
 */
public class MediumScreenMetrics implements ScreenMetrics {

    /**
     * Public, static and mutable. getFrameOffsets returns this same array, so a write through
     * either path changes the value seen by every MediumScreenMetrics instance. It holds nine entries,
     * with 16 at positions 1 and 5 and 10 at all the others.
     */
    public static int[] sizes = new int[]{10,16,10,10,10,16,10,10,10};

    @Override
    public int getTileSize() {
        return 56;
    }

    @Override
    public float getScale() {
        return 1;
    }

    @Override
    public int getX() {
        return 20;
    }

    @Override
    public int getY() {
        return 8;
    }

    @Override
    public float getAlpha() {
        // The only group here drawn partly transparent; the large metrics return 1.
        return .75f;
    }

    @Override
    public String getLabel() {
        return "medium";
    }

    @Override
    public int getWidth() {
        return 5;
    }

    @Override
    public int getHeight() {
        return 120;
    }

    /**
     * Returns the shared static array itself, not a copy.
     */
    @Override
    public int[] getFrameOffsets() {
        return sizes;
    }

    @Override
    public float getLogoScale() {
        return 1;
    }

    @Override
    public int getDuration() {
        return 8;
    }

}
