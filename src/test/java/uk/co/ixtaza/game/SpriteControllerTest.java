/*
 * Checks that SpriteController plays sounds and starts menu music only when the matching
 * GameSettings mode is on, and that pausing and stopping act on the stream a slot's play started.
 * Each test puts its sounds into the shared static GameResources.sounds before calling
 * SpriteController. The music test starts the real activity and runs its loading frames first, so
 * that GameResources.menuMusic exists before the setting is toggled.
 */
package uk.co.ixtaza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import uk.co.ixtaza.framework.Sound;
import uk.co.ixtaza.framework.impl.AndroidSound;
import uk.co.ixtaza.framework.impl.ScreenStack;

@RunWith(RobolectricTestRunner.class)
public class SpriteControllerTest {
	/**
	 * Counts calls to the fake sound's play; JUnit makes a fresh instance per test, so it starts
	 * at 0.
	 */
	int plays;

	@After
	public void clear() {
		// ScreenStack is one shared instance, so screens pushed by a started activity would
		// otherwise carry into the next test.
		ScreenStack.getInstance().screens.clear();
	}

	@Test
	public void aSoundPlaysOnlyWhenItsSettingIsOn() {
		GameResources.sounds = new Sound[] { new Sound() {
			@Override public void play(float volume) { plays++; }
			@Override public void pause() { }
			@Override public void stop() { }
			@Override public void reset() { }
			@Override public void dispose() { }
		} };
		// With sound off, playSlot must not reach the sound's play, so the count stays at 0.
		GameSettings.setSoundMode(GameSettings.toggleOff);
		SpriteController.playSlot(0);
		assertEquals(0, plays);
		GameSettings.setSoundMode(GameSettings.toggleOn);
		SpriteController.playSlot(0);
		assertEquals(1, plays);
	}

	/** Robolectric's pool (each play is stream 1), noting the streams paused and stopped. */
	@Implements(SoundPool.class)
	public static class StreamsNoted extends ShadowSoundPool {
		/**
		 * Static because Robolectric creates the shadow, so the test reads the calls through the
		 * class.
		 */
		static final List<String> calls = new ArrayList<String>();

		@Implementation protected void pause(int streamID) { calls.add("pause " + streamID); }
		@Implementation protected void stop(int streamID) { calls.add("stop " + streamID); }
	}

	@Test
	@Config(shadows = StreamsNoted.class)
	public void pauseAndStopActOnTheStreamTheSlotsPlayStarted() {
		GameResources.sounds = new Sound[] { new AndroidSound(
				new SoundPool(1, android.media.AudioManager.STREAM_MUSIC, 0), 5) };
		GameSettings.setSoundMode(GameSettings.toggleOn);
		SpriteController.playSlot(0);
		// Dropping whatever the play itself noted leaves only the pause and stop under test.
		StreamsNoted.calls.clear();
		GameResources.sounds[0].pause();
		SpriteController.stopSlot(0);
		// The play got stream 1, so both entries naming 1 show that pause and stopSlot used the
		// stream it started.
		assertEquals(List.of("pause 1", "stop 1"), StreamsNoted.calls);
	}

	@Test
	public void theMenuMusicStartsOnlyWhenItsSettingIsOn() {
		// Robolectric's media player plays only media it is told of, as in the start command
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		game.onSurfaceCreated(null, null);
		for (int i = 0; i < 5; i++) {
			game.onDrawFrame(null); // the loading screen's steps: save, strings and maps, font, atlas, audio
		}
		// The same call is made with music off and then on, so only the setting explains the
		// change.
		GameSettings.setMusicMode(GameSettings.toggleOff);
		SpriteController.playHeadEffect();
		assertFalse(GameResources.menuMusic.isPlaying());
		GameSettings.setMusicMode(GameSettings.toggleOn);
		SpriteController.playHeadEffect();
		assertTrue(GameResources.menuMusic.isPlaying());
	}
}
