/*
 * Owns a fixed array of hit zones, fills free slots through addZone and routes each touch to every
 * active zone it lands on, reporting start, stop and reset to an optional listener. Zones are
 * tested independently, so one touch can press several overlapping zones. A negative count leaves
 * zones null, and every method then does nothing or returns -1.
 */
package uk.co.ixtaza.game;

public class HitZoneGroup {
    public HitZone[] zones;
    public boolean touched = false;
    public byte zoneId = -1;
    private HitZoneListener listener = null;

    public HitZoneGroup(int count) {
        if (count >= 0) {
            zones = new HitZone[count];
            for (int i = 0; i < zones.length; i++) {
                zones[i] = new HitZone();
            }
        }
    }

    public void setListener(HitZoneListener h) {
        listener = h;
    }

    /**
     * Takes the first slot whose shape is -1 and returns its index, or -1 when every slot is in
     * use. The int bounds are narrowed to short, so values outside -32768..32767 wrap. id is
     * stored once for the whole group, so each call overwrites the id set by the previous one.
     */
    public int addZone(byte id, byte shape, int left, int top, int right, int bottom, boolean active, boolean build, AnimationPlayer image) {
        if (zones == null) return -1;
        for (int i = 0; i < zones.length; i++) {
            if (zones[i].shape == -1) {
                zoneId = id;
                zones[i].shape = shape;
                zones[i].left = (short) left;
                zones[i].top = (short) top;
                zones[i].right = (short) right;
                zones[i].bottom = (short) bottom;
                zones[i].active = active;
                zones[i].holdStart = -1;
                if (build) {
                    if (zones[i].isPolygonShape()) {
                        zones[i].buildPolygon();
                    } else {
                        zones[i].buildDiamond();
                    }
                }
                // A null image keeps whatever image the slot already held.
                if (image != null) {
                    zones[i].setImage(image);
                }
                return i;
            }
        }
        return -1;
    }

    public void resetZones() {
        if (zones != null) {
            for (int i = 0; i < zones.length; i++) {
                if (zones[i] != null) {
                    zones[i].reset();
                }
            }
        }
    }

    /**
     * Inclusive on all four edges.
     */
    public boolean inBounds(HitZone zone, int x, int y) {
        return x >= zone.left && x <= zone.right && y >= zone.top && y <= zone.bottom;
    }

    public void dispatchTouch(byte action, int pointerId, int x, int y) {
        if (zones == null) return;
        for (int i = 0; i < zones.length; i++) {
            if (zones[i].shape != -1 && zones[i].active) {
                byte id = zones[i].shape;
                boolean hit = false;
                // Built outlines are checked against the rectangle first, so points outside it
                // never reach containsPoint.
                if (zones[i].shapeBuilt) {
                    if (inBounds(zones[i], x, y)) {
                        hit = zones[i].containsPoint(x, y);
                    }
                } else {
                    hit = inBounds(zones[i], x, y);
                }
                if (hit) {
                    touched = true;
                    // Actions 0 and 2 both press the zone and record the pointer, while 1 releases
                    // it. Action 2 over a zone that is already pressed sends sendStart again on
                    // every event.
                    switch (action) {
                        case 0:
                            zones[i].pressed = true;
                            zones[i].holdStart = pointerId;
                            if (listener != null) {
                                listener.sendStart(zoneId, id);
                            }
                            break;
                        case 1:
                            zones[i].pressed = false;
                            zones[i].holdStart = -1;
                            if (listener != null) {
                                listener.sendStop(zoneId, id);
                            }
                            break;
                        case 2:
                            zones[i].pressed = true;
                            zones[i].holdStart = pointerId;
                            if (listener != null) {
                                listener.sendStart(zoneId, id);
                            }
                            break;
                    }
                } else if (zones[i].pressed && action == 2 && zones[i].holdStart == pointerId) {
                    zones[i].pressed = false;
                    zones[i].holdStart = -1;
                    if (listener != null) {
                        listener.sendReset(zoneId, zones[i].shape);
                    }
                }
            }
        }
    }
}
