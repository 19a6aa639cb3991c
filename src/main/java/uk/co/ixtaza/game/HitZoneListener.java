package uk.co.ixtaza.game;

/**
 * Receives a HitZoneGroup's touches as (group id, zone shape) pairs: a zone pressed, released, or
 * left by a dragging pointer.
 */
public interface HitZoneListener {
    /**
     * Both arguments are single bytes, so every value passed must fit in -128..127.
     */
    void sendStart(byte eventType, byte keyCode);

    void sendStop(byte eventType, byte keyCode);

    void sendReset(byte eventType, byte keyCode);
}
