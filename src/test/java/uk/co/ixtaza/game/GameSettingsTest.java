/*
 * Exercises GameSettings' save and load through a proxied Game whose only answer is getFileIO, and
 * the language and switch defaults set by loadConfig. setUp deletes the external save file and the
 * old internal flags file, then resets the defaults, so each test starts with no progress. The
 * tests set stars, save, then change the file or write an old one, load again and compare the
 * first levels' stars.
 */
package uk.co.ixtaza.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.impl.AndroidFileIO;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {
	Application app;
	Game game;
	File saveFile;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		GameSettings.context = app;
		AndroidFileIO fileIO = new AndroidFileIO(app.getAssets());
		// the game as loadGame and saveGame use it: its file access only
		game = (Game) Proxy.newProxyInstance(Game.class.getClassLoader(), new Class<?>[] { Game.class },
				(proxy, method, args) -> method.getName().equals("getFileIO") ? fileIO : null);
		// The save file the game writes to external storage; the tests read and change its bytes
		// directly.
		saveFile = new File(Environment.getExternalStorageDirectory(), ".EAE3B56CE3461A00");
		saveFile.delete();
		// The old flags file in app storage, removed so that loadGame only finds it when the
		// migration test writes it.
		app.deleteFile("boxit2.ds");
		GameSettings.resetDefaults();
	}

	private int[] firstStars(int count) {
		return Arrays.copyOf(GameSettings.levelStars, count);
	}

	@Test
	public void aChangedStarKeepsOnlyTheFirstThreeLevels() throws Exception {
		int[] stars = { 4, 3, 3, 3, 2, 1 };
		for (int i = 0; i < stars.length; i++)
			GameSettings.setLevelStar(i, stars[i]);
		GameSettings.saveGame(game);

		// version, name, token, five options, seed and its hash, level count, then the stars
		int level4 = 4 + (2 + "Guest".length()) + (2 + "AFBECDDCEBFAAEBF".length()) + 5 * 4 + 2 * 8 + 4 + 4 * 4;
		try (RandomAccessFile file = new RandomAccessFile(saveFile, "rw")) {
			// Offset of the star int at index 4; plus 3 is the low byte of that big-endian int, so
			// writing 3 turns its star from 2 to 3.
			file.seek(level4 + 3);
			file.write(3);
		}
		GameSettings.loadGame(game);

		// After the changed star is read, only levels 0 to 2 keep their stars, and every later
		// level loads as 0, including the untouched index 3.
		assertArrayEquals(new int[] { 4, 3, 3, 0, 0, 0 }, firstStars(6));
	}

	@Test
	public void aValidSaveKeepsItsLevelsAndOpensTheNextOne() {
		int[] stars = { 4, 3, 3, 2, 0 };
		for (int i = 0; i < stars.length; i++)
			GameSettings.setLevelStar(i, stars[i]);
		GameSettings.saveGame(game);
		GameSettings.loadGame(game);

		// Saved stars 4, 3, 3, 2, 0 come back with index 4 raised to 1: the level after the last
		// starred one is opened on load.
		assertArrayEquals(new int[] { 4, 3, 3, 2, 1 }, firstStars(5));
	}

	@Test
	public void theOldFlagsFileIsMigratedWithItsStarMapping() throws Exception {
		// leading byte, version, two spare bytes, level count, one flag a level, two strings
		byte[] flags = { 5, 4, 3, 2, 1, 0, 7 };
		try (DataOutputStream out = new DataOutputStream(app.openFileOutput("boxit2.ds", 0))) {
			// Leading byte 0, version 1, two spare bytes, then the level count 7 as one byte,
			// matching the seven flags written next.
			out.write(new byte[] { 0, 1, 0, 0, (byte) flags.length });
			out.write(flags);
			out.writeUTF("");
			out.writeUTF("");
		}
		GameSettings.loadGame(game);

		// platinum 4, gold 3, silver and bronze 2, set 1, clear and unknown 0
		assertArrayEquals(new int[] { 4, 3, 2, 2, 1, 0, 0 }, firstStars(7));
		assertTrue("migrated progress is saved in the new format", saveFile.exists());

		// Moving index 5 from 0 to 1 and reloading shows that loadGame now reads the new file;
		// reading the old flags again would give back 0.
		GameSettings.setLevelStar(5, GameSettings.statusOne);
		GameSettings.saveGame(game);
		GameSettings.loadGame(game);
		assertEquals("the old file is not read again", GameSettings.statusOne, GameSettings.getLevelStar(5));
	}

	@Test
	@Config(qualifiers = "fr")
	public void aFrenchDeviceGetsFrench() {
		// With the fr locale qualifier, loadConfig takes French from the device, and French sits
		// at index 1 in the language list.
		GameSettings.loadConfig(app);
		assertEquals("fr", GameSettings.getLanguageCode());
		assertEquals(1, GameSettings.languageIndex);
	}

	@Test
	public void otherDevicesGetTheConfiguredLanguageAndSwitches() {
		// The stored code and the cleared switch are both overridden: on a device in the default
		// locale, loadConfig sets English, turns game services on and sets the store name.
		GameSettings.setLanguageCode("it");
		GameConfig.gameServicesEnabled = false;
		GameSettings.loadConfig(app);
		assertEquals("en", GameSettings.getLanguageCode());
		assertTrue(GameConfig.gameServicesEnabled);
		assertEquals("GooglePlay", GameConfig.storeName);
	}
}
