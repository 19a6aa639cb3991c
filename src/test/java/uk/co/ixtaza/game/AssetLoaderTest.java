/*
 * Loads the game as far as its strings and maps. It checks that text 31 has the current year and
 * the version name filled in, with no ## marker left, and that text 55 exists in every configured
 * language.
 */
package uk.co.ixtaza.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.ixtaza.framework.impl.ScreenStack;
import uk.co.ixtaza.text.TextLayout;

@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {
	@After
	public void clear() {
		ScreenStack.getInstance().screens.clear();
	}

	@Test
	public void textsComeWithTheirPlaceholdersFilledInEveryLanguage() {
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		game.onSurfaceCreated(null, null);
		game.onDrawFrame(null);
		game.onDrawFrame(null); // the loading screen's steps: save, then strings and maps

		GameSettings.setLanguageCode("en");
		String about = TextLayout.getText(31);
		// The year is read from the calendar at test time, so the text must carry the running year
		// rather than any fixed one.
		assertTrue(about, about.contains("" + Calendar.getInstance().get(Calendar.YEAR)));
		assertTrue(about, about.contains(game.getVersionName()));
		assertFalse(about, about.contains("##"));
		// Each language code is switched in turn, so a language missing text 55 fails with its own
		// code as the message.
		for (String code : GameSettings.languageCodes.keySet()) {
			GameSettings.setLanguageCode(code);
			assertNotNull(code, TextLayout.getText(55));
		}
	}
}
