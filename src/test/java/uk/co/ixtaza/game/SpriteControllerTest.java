package uk.co.ixtaza.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import uk.co.ixtaza.framework.Sound;

public class SpriteControllerTest {
	int plays;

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
}
