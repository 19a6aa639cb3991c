package uk.co.ixtaza.game;

import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.impl.GLGame;

/**
 * The launcher activity: the game starts on the loading screen.
 */
public class MainActivity extends GLGame {
	/**
	 * Each call builds a fresh LoadScreen bound to this activity.
	 */
	@Override
	public Screen getStartScreen() {
		return new LoadScreen(this);
	}
}
