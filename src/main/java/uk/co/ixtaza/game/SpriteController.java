/*
 * Static helpers that start, stop and reset the menu music, the in-game music tracks and the sound
 * slots held in GameResources. Play calls check GameSettings first, while stop and reset calls do
 * not consult the settings, and each helper skips null elements.
 */
package uk.co.ixtaza.game;

public class SpriteController {
    static int lastIndexA = -1;
    static int lastIndexB = -1;

    /**
     * Starts the head effect only when music is not switched off, the effect is loaded and it
     * is not already playing, so repeated calls never restart it mid-play.
     */
    public static void playHeadEffect() {
        if (GameSettings.getMusicMode() != GameSettings.toggleOff && GameResources.menuMusic != null && !GameResources.menuMusic.isPlaying()) {
            GameResources.menuMusic.play();
        }
    }

    /**
     * Stops the menu music whatever the music setting is.
     */
    public static void stopHeadEffect() {
        if (GameResources.menuMusic != null) {
            GameResources.menuMusic.stop();
        }
    }

    public static void resetHeadEffect() {
        if (GameResources.menuMusic != null) {
            GameResources.menuMusic.reset();
        }
    }

    /**
     * Stops every track first, so at most one gameMusic track plays through these helpers at a
     * time.
     */
    public static void playEffect(int index) {
        if (GameSettings.getMusicMode() != GameSettings.toggleOff && GameResources.gameMusic[index] != null) {
            stopAllEffects();
            GameResources.gameMusic[index].play();
        }
    }

    /**
     * index must lie within gameMusic; only the element, not the array, is checked for null.
     */
    public static void stopEffect(int index) {
        if (GameResources.gameMusic[index] != null) {
            GameResources.gameMusic[index].stop();
        }
    }

    /**
     * A null array is skipped here, unlike in the single-index methods.
     */
    public static void stopAllEffects() {
        if (GameResources.gameMusic != null) {
            for (int i = 0; i < GameResources.gameMusic.length; i++) {
                stopEffect(i);
            }
        }
    }

    public static void resetEffect(int index) {
        if (GameResources.gameMusic[index] != null) {
            GameResources.gameMusic[index].stop();
        }
    }

    public static void resetAllEffects() {
        if (GameResources.gameMusic != null) {
            for (int i = 0; i < GameResources.gameMusic.length; i++) {
                resetEffect(i);
            }
        }
    }

    /**
     * Gated by the sound setting rather than music. The slot is stopped first, so a replay
     * starts from the beginning at full volume 1.0.
     */
    public static void playSlot(int index) {
        if (GameSettings.getSoundMode() != GameSettings.toggleOff && GameResources.sounds[index] != null) {
            stopSlot(index);
            GameResources.sounds[index].play(1.0f);
        }
    }

    /**
     * As with the music helpers, index must lie within the sounds array.
     */
    public static void stopSlot(int index) {
        if (GameResources.sounds[index] != null) {
            GameResources.sounds[index].stop();
        }
    }

    public static void resetSlot(int index) {
        if (GameResources.sounds[index] != null) {
            GameResources.sounds[index].reset();
        }
    }

    public static void resetAllSlots() {
        if (GameResources.sounds != null) {
            for (int i = 0; i < GameResources.sounds.length; i++) {
                if (GameResources.sounds[i] != null) {
                    resetSlot(i);
                }
            }
        }
    }
}
