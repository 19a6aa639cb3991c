package uk.co.ixtaza.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Proxy;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.impl.AndroidFileIO;
import uk.co.ixtaza.text.TextLayout;

@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {
	@Test
	public void textsComeWithTheirPlaceholdersFilledInEveryLanguage() {
		Application app = RuntimeEnvironment.getApplication();
		AndroidFileIO fileIO = new AndroidFileIO(app.getAssets());
		Game game = (Game) Proxy.newProxyInstance(Game.class.getClassLoader(), new Class<?>[] { Game.class },
				(proxy, method, args) -> method.getName().equals("getFileIO") ? fileIO : "1.2");
		AssetLoader.loadStrings(game);

		GameSettings.setLanguageCode("en");
		String about = TextLayout.getText(31);
		assertTrue(about, about.contains("" + Calendar.getInstance().get(Calendar.YEAR)));
		assertTrue(about, about.contains("1.2"));
		assertFalse(about, about.contains("##"));
		for (String code : GameSettings.languageCodes.keySet()) {
			GameSettings.setLanguageCode(code);
			assertNotNull(code, TextLayout.getText(55));
		}
	}
}
