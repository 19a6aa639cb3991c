/*
 * Describes one touch region inside a rectangle given by left, top, right and bottom, which can be
 * refined into a diamond or a five-point outline stored in xs and ys. A build method fills the
 * outline and sets shapeBuilt, after which containsPoint runs an even-odd test on it. Shape -1
 * marks the zone as free, and reset restores that state so the slot can be reused.
 */
package uk.co.ixtaza.game;

public class HitZone {
    public int[] xs = { 0, 0, 0, 0 };
    public int[] ys = { 0, 0, 0, 0 };
    public short left;
    public short top;
    public short right;
    public short bottom;
    public boolean active = false;
    public byte shape = -1;
    public boolean pressed = false;
    public int holdStart = -1;
    public boolean shapeBuilt = false;
    public AnimationPlayer image;

    /**
     * Leaves the bounds, outline arrays and image in place; only the flags that mark the slot as
     * used or pressed are cleared.
     */
    public void reset() {
        active = false;
        shape = -1;
        pressed = false;
        holdStart = -1;
        shapeBuilt = false;
    }

    public void setImage(AnimationPlayer img) {
        image = img;
    }

    /**
     * Shape codes 0 to 4 take the five-point outline; HitZoneGroup.addZone builds any other code
     * as a diamond.
     */
    public boolean isPolygonShape() {
        return shape == 2 || shape == 3 || shape == 0 || shape == 1 || shape == 4;
    }

    public void buildDiamond() {
        shapeBuilt = true;
        int dx = (int) (right - left);
        int dy = (int) (bottom - top);
        // Integer division truncates, so a width of 5 gives halfX 2.
        int halfX = (int) (dx / 2);
        int halfY = (int) (dy / 2);
        xs = new int[4];
        ys = new int[4];
        // The diamond joins the midpoints of the four rectangle edges in the order left, top,
        // right, bottom.
        xs[0] = left;
        ys[0] = top + halfY;
        xs[1] = left + halfX;
        ys[1] = top;
        xs[2] = right;
        ys[2] = top + halfY;
        xs[3] = left + halfX;
        ys[3] = bottom;
    }

    public void buildPolygon() {
        shapeBuilt = true;
        int dx = (int) (right - left);
        int dy = (int) (bottom - top);
        int halfX = (int) (dx / 2);
        int halfY = (int) (dy / 2);
        xs = new int[5];
        ys = new int[5];
        // Each case is a pentagon with a point at the middle of one edge and a body that reaches
        // one full width or height beyond the opposite edge. With left 0, top 10, right 20 and
        // bottom 30, case 0 gives (10,30), (0,20), (0,-10), (20,-10), (20,20). HitZoneGroup tests
        // the rectangle bounds first, so only the part inside the rectangle can register a hit. An
        // unlisted code leaves every point at 0.
        switch (shape) {
            case 0:
                xs[0] = left + halfX;
                ys[0] = bottom;
                xs[1] = left;
                ys[1] = top + halfY;
                xs[2] = left;
                ys[2] = top - dy;
                xs[3] = right;
                ys[3] = top - dy;
                xs[4] = right;
                ys[4] = top + halfY;
                break;
            case 1:
            case 4:
                xs[0] = left + halfX;
                ys[0] = top;
                xs[1] = right;
                ys[1] = top + halfY;
                xs[2] = right;
                ys[2] = bottom + dy;
                xs[3] = left;
                ys[3] = bottom + dy;
                xs[4] = left;
                ys[4] = top + halfY;
                break;
            case 2:
                xs[0] = right;
                ys[0] = top + halfY;
                xs[1] = left + halfX;
                ys[1] = bottom;
                xs[2] = left - dx;
                ys[2] = bottom;
                xs[3] = left - dx;
                ys[3] = top;
                xs[4] = left + halfX;
                ys[4] = top;
                break;
            case 3:
                xs[0] = left;
                ys[0] = top + halfY;
                xs[1] = left + halfX;
                ys[1] = top;
                xs[2] = dx + right;
                ys[2] = top;
                xs[3] = dx + right;
                ys[3] = bottom;
                xs[4] = left + halfX;
                ys[4] = bottom;
                break;
        }
    }

    // even-odd ray casting test against the built outline
    public boolean containsPoint(int x, int y) {
        boolean inside = false;
        if (shapeBuilt) {
            int prev = ys.length - 1;
            for (int i = 0; i < xs.length; i++) {
                // Only edges that cross the horizontal line through y are counted, which also
                // keeps ys[prev] - ys[i] non-zero; the crossing x is computed in int arithmetic,
                // so it truncates.
                if ((ys[i] > y) != (ys[prev] > y) && x < (xs[prev] - xs[i]) * (y - ys[i]) / (ys[prev] - ys[i]) + xs[i]) {
                    inside = !inside;
                }
                prev = i;
            }
        }
        return inside;
    }
}
