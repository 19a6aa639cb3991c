package uk.co.ixtaza.game;

public class SpriteController {
    static int lastIndexA = -1;
    static int lastIndexB = -1;

    /**
     * Starts the head effect only when vibration is not switched off, the effect is loaded and it
     * is not already playing, so repeated calls never restart it mid-play.
     */
    public static void playHeadEffect() {
        if (GameSettings.getVibrationMode() != GameSettings.toggleOff && GameResources.headEffect != null && !GameResources.headEffect.isPlaying()) {
            GameResources.headEffect.play();
        }
    }

    public static void stopHeadEffect() {
        if (GameResources.headEffect != null) {
            GameResources.headEffect.stop();
        }
    }

    public static void resetHeadEffect() {
        if (GameResources.headEffect != null) {
            GameResources.headEffect.reset();
        }
    }

    /**
     * Only one effect plays at a time: every effect is stopped before the chosen one starts. The
     * index is not range-checked, and the effects array itself must not be null here.
     */
    public static void playEffect(int index) {
        if (GameSettings.getVibrationMode() != GameSettings.toggleOff && GameResources.effects[index] != null) {
            stopAllEffects();
            GameResources.effects[index].play();
        }
    }

    public static void stopEffect(int index) {
        if (GameResources.effects[index] != null) {
            GameResources.effects[index].stop();
        }
    }

    public static void stopAllEffects() {
        if (GameResources.effects != null) {
            for (int i = 0; i < GameResources.effects.length; i++) {
                stopEffect(i);
            }
        }
    }

    /**
     * This calls stop, not reset, on the effect; it differs from resetSlot, which calls reset.
     */
    public static void resetEffect(int index) {
        if (GameResources.effects[index] != null) {
            GameResources.effects[index].stop();
        }
    }

    public static void resetAllEffects() {
        if (GameResources.effects != null) {
            for (int i = 0; i < GameResources.effects.length; i++) {
                resetEffect(i);
            }
        }
    }

    /**
     * Gated by the music setting rather than vibration. The slot is stopped first, so a replay
     * starts from the beginning at full volume 1.0.
     */
    public static void playSlot(int index) {
        if (GameSettings.getMusicMode() != GameSettings.toggleOff && GameResources.slots[index] != null) {
            stopSlot(index);
            GameResources.slots[index].play(1.0f);
        }
    }

    public static void stopSlot(int index) {
        if (GameResources.slots[index] != null) {
            GameResources.slots[index].stop();
        }
    }

    public static void resetSlot(int index) {
        if (GameResources.slots[index] != null) {
            GameResources.slots[index].reset();
        }
    }

    public static void resetAllSlots() {
        if (GameResources.slots != null) {
            for (int i = 0; i < GameResources.slots.length; i++) {
                if (GameResources.slots[i] != null) {
                    resetSlot(i);
                }
            }
        }
    }
}
