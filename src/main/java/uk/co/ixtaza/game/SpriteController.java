package uk.co.ixtaza.game;

public class SpriteController {
    static int lastIndexA = -1;
    static int lastIndexB = -1;

    /**
     * Starts the head effect only when music is not switched off, the effect is loaded and it
     * is not already playing, so repeated calls never restart it mid-play.
     */
    public static void playHeadEffect() {
        if (GameSettings.getMusicMode() != GameSettings.toggleOff && GameResources.background != null && !GameResources.background.isPlaying()) {
            GameResources.background.play();
        }
    }

    public static void stopHeadEffect() {
        if (GameResources.background != null) {
            GameResources.background.stop();
        }
    }

    public static void resetHeadEffect() {
        if (GameResources.background != null) {
            GameResources.background.reset();
        }
    }

    /**
     * Only one effect plays at a time: every effect is stopped before the chosen one starts. The
     * index is not range-checked, and the effects array itself must not be null here.
     */
    public static void playEffect(int index) {
        if (GameSettings.getMusicMode() != GameSettings.toggleOff && GameResources.backgrounds[index] != null) {
            stopAllEffects();
            GameResources.backgrounds[index].play();
        }
    }

    public static void stopEffect(int index) {
        if (GameResources.backgrounds[index] != null) {
            GameResources.backgrounds[index].stop();
        }
    }

    public static void stopAllEffects() {
        if (GameResources.backgrounds != null) {
            for (int i = 0; i < GameResources.backgrounds.length; i++) {
                stopEffect(i);
            }
        }
    }

    /**
     * This calls stop, not reset, on the effect; it differs from resetSlot, which calls reset.
     */
    public static void resetEffect(int index) {
        if (GameResources.backgrounds[index] != null) {
            GameResources.backgrounds[index].stop();
        }
    }

    public static void resetAllEffects() {
        if (GameResources.backgrounds != null) {
            for (int i = 0; i < GameResources.backgrounds.length; i++) {
                resetEffect(i);
            }
        }
    }

    /**
     * Gated by the sound setting rather than music. The slot is stopped first, so a replay
     * starts from the beginning at full volume 1.0.
     */
    public static void playSlot(int index) {
        if (GameSettings.getSoundMode() != GameSettings.toggleOff && GameResources.layers[index] != null) {
            stopSlot(index);
            GameResources.layers[index].play(1.0f);
        }
    }

    public static void stopSlot(int index) {
        if (GameResources.layers[index] != null) {
            GameResources.layers[index].stop();
        }
    }

    public static void resetSlot(int index) {
        if (GameResources.layers[index] != null) {
            GameResources.layers[index].reset();
        }
    }

    public static void resetAllSlots() {
        if (GameResources.layers != null) {
            for (int i = 0; i < GameResources.layers.length; i++) {
                if (GameResources.layers[i] != null) {
                    resetSlot(i);
                }
            }
        }
    }
}
