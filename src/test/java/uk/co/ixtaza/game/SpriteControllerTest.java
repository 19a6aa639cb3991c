package uk.co.ixtaza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import uk.co.ixtaza.framework.Sound;
import uk.co.ixtaza.framework.impl.AudioManager;

@RunWith(RobolectricTestRunner.class)
public class SpriteControllerTest {
	int plays;

	@After
	public void clear() {
		AudioManager.getInstance().screens.clear();
	}

	@Test
	public void aSoundPlaysOnlyWhenItsSettingIsOn() {
		GameResources.layers = new Sound[] { new Sound() {
			@Override public void play(float volume) { plays++; }
			@Override public void pause() { }
			@Override public void stop() { }
			@Override public void reset() { }
			@Override public void dispose() { }
		} };
		GameSettings.setMusicMode(GameSettings.toggleOff);
		SpriteController.playSlot(0);
		assertEquals(0, plays);
		GameSettings.setMusicMode(GameSettings.toggleOn);
		SpriteController.playSlot(0);
		assertEquals(1, plays);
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
		GameSettings.setVibrationMode(GameSettings.toggleOff);
		SpriteController.playHeadEffect();
		assertFalse(GameResources.background.isPlaying());
		GameSettings.setVibrationMode(GameSettings.toggleOn);
		SpriteController.playHeadEffect();
		assertTrue(GameResources.background.isPlaying());
	}
}
