/*
 * Holds the game's settings and level progress in static fields and reads and writes them to a
 * save file. loadGame resets everything to defaults, then reads the save through the game's
 * AssetLoader in the same field order that saveGame writes. It checks a seed hash and a level
 * hash, and writes the file again when it was enlarged or failed the check. When that save cannot
 * be opened but an older flag file exists in the app's private files, loadFlags reads its
 * per-level byte flags and convertFlagsToStates turns them into star statuses. loadConfig fills
 * GameConfig from properties and picks the language from the device locale.
 */
package uk.co.ixtaza.game;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;

import uk.co.ixtaza.framework.AssetLoader;
import uk.co.ixtaza.framework.Game;
import uk.co.ixtaza.framework.codec.PropertiesLoader;
import uk.co.ixtaza.framework.impl.AesEncryptor;
import uk.co.ixtaza.framework.impl.EncryptionException;
import uk.co.ixtaza.framework.util.Checksum;

public class GameSettings {
	public static int bufferSize = 256;

	/**
	 * Written as the first int of every save; loadGame reads this int and discards it.
	 */
	public static int saveVersion = bufferSize;

	/**
	 * Used by loadGame to pick a replacement checksum seed in the range 0..99 when the stored seed
	 * fails its hash check.
	 */
	public static Random random = new Random();
	/**
	 * If init fails, the exception is swallowed here. Later encrypt calls can then throw
	 * EncryptionException, which loadGame and saveGame handle with fallbacks.
	 */
	public static AesEncryptor cipher = new AesEncryptor("EAE3B56CE3461A00");
	static {
		try {
			cipher.init();
		} catch (EncryptionException ex) {
		}
	}

	/**
	 * Maps codes from the defaultLanguage property to languageIndex values; loadConfig applies a
	 * property code only when it is found here.
	 */
	public final static Hashtable<String, Integer> languageCodes;
	static {
		languageCodes = new Hashtable<String, Integer>();
		languageCodes.put("en", 0);
		languageCodes.put("fr", 1);
		languageCodes.put("it", 2);
		languageCodes.put("de", 3);
		languageCodes.put("es", 4);
		languageCodes.put("pt", 5);
		languageCodes.put("ru", 5);
	}

	static int flagsVersion = 0;
	/**
	 * Per-level byte flags read from the flag file by loadFlags; convertFlagsToStates sets it back
	 * to null once the flags are converted.
	 */
	static byte[] levelFlags = null;
	/**
	 * Used by openSaveFile; loadConfig takes its own Context argument and does not set this field,
	 * so it must be assigned separately before the flag file is opened.
	 */
	public static Context context = null;
	public static int[] buttonIcons = null;

	/**
	 * Star statuses held in levelStars; unlockNextLevel treats one as open and any higher status
	 * as earned, and initIcons uses each value as an index into buttonIcons, which statusCount
	 * sizes.
	 */
	public static int statusNone = 0;
	public static int statusOne = 1;
	public static int statusTwo = 2;
	public static int statusThree = 3;
	public static int statusFour = 4;
	public static int statusCount = 5;

	public static int modeFirst = 0;
	public static int modeSecond = 1;
	public static int modeThird = 2;
	public static int modeFourth = 3;
	public static int modeFifth = 4;

	/**
	 * soundMode and musicMode use the toggle pair and vibrationMode the flag pair; both pairs
	 * encode off as 0 and on as 1.
	 */
	public static int toggleOff = 0;
	public static int toggleOn = 1;
	public static int flagOff = 0;
	public static int flagOn = 1;

	public static int languageIndex = 0;
	public static String languageCode = "en";
	/**
	 * Set by loadGame to whether the flag file exists; resetDefaults clears it.
	 */
	public static boolean loaded = false;

	public static int layoutMode = modeFirst;
	public static int soundMode = toggleOn;
	public static int musicMode = toggleOn;
	public static int vibrationMode = flagOn;

	public static String playerName = "Guest";
	/**
	 * Default token; resetDefaults and loadGame fall back to this same value when the save holds
	 * an empty one.
	 */
	public static String playerToken = "AFBECDDCEBFAAEBF";

	/**
	 * Starts with one entry; resetDefaults replaces it with 99, and loadGame can enlarge it to the
	 * saved level count.
	 */
	public static int[] levelStars = { 0 };
	/**
	 * Saved together with Checksum.hash of its encoding; on load a mismatch replaces it with a
	 * random value from 0 to 99.
	 */
	public static long checksumSeed = 0x0L;

	/**
	 * The flag file read by loadFlags and tested by saveFileExists; loadGame converts its contents
	 * into levelStars when the main save cannot be opened.
	 */
	static String saveFileName = "boxit2.ds";
	static boolean saveLoaded = false;

	/**
	 * Ordered from clear to platinum, so setLevelFlag's greater-than test only ever raises a
	 * level's flag unless forced.
	 */
	static byte flagClear = 0x0;
	static byte flagSet = 0x1;
	static byte flagBronze = 0x2;
	static byte flagSilver = 0x3;
	static byte flagGold = 0x4;
	static byte flagPlatinum = 0x5;

	/**
	 * Out-of-range indexes are ignored, and without force a flag only replaces a lower one.
	 * Example: a level holding 0x4 keeps it when 0x2 is passed unforced.
	 */
	public static void setLevelFlag(int index, byte flag, boolean force) {
		if (index >= 0 && index <= levelFlags.length - 1
				&& (flag > levelFlags[index] || force))
			levelFlags[index] = flag;
	}

	/**
	 * Opens the named file from the app's private files through the static context field.
	 */
	public static FileInputStream openSaveFile(String fileName) throws FileNotFoundException {
		return context.openFileInput(fileName);
	}

	/**
	 * Rebuilds levelFlags as 100 cleared entries with level 0 set, then overlays whatever the flag
	 * file holds. Read errors are swallowed, so the method always returns with an array that holds
	 * the defaults plus any flags read before the failure.
	 */
	public static void loadFlags(Game game) {
		flagsVersion = 0;
		levelFlags = new byte[100];
		DataInputStream dataInputStream = null;
		FileInputStream fileInputStream = null;

		// force is needed to write flagClear, since 0 is not greater than the 0 already in the
		// fresh array.
		for (int flagsPos = 0; flagsPos < levelFlags.length; ++flagsPos) {
			setLevelFlag(flagsPos, flagClear, true);
		}

		// Level 0 starts as set, so it stays open when the file is missing or holds no levels.
		levelFlags[0] = flagSet;

		try {
			fileInputStream = openSaveFile(saveFileName);
			dataInputStream = new DataInputStream(fileInputStream);
			// skip the leading byte, then read version
			dataInputStream.read();
			flagsVersion = dataInputStream.readByte();
			// Layout so far: one skipped byte, a version byte, two unused bytes, then one unsigned
			// level count byte (0..255, or -1 at end of file).
			dataInputStream.readByte();
			dataInputStream.readByte();
			// read level size
			int levelSize = dataInputStream.read();
			// if level size exceeded, grow the buffer to fit
			if (levelSize > levelFlags.length) {
				// Example: a count of 120 replaces the 100-entry array with a fresh 120-entry one,
				// which drops the defaults, including level 0's set flag.
				levelFlags = new byte[levelSize];
			}

			// read from file
			if (levelFlags != null && levelSize > 0) {
				for (int i = 0; i < levelSize; i++) {
					// readByte throws EOFException on a short file, and the IOException catch
					// keeps the flags read so far.
					byte level = dataInputStream.readByte();

					levelFlags[i] = level;
				}
			} else {
				// number of levels invalid so ignore them
				fileInputStream.skip(levelSize);
			}

			// The two trailing strings are read and discarded; a failure here still leaves the
			// level flags in place.
			dataInputStream.readUTF();
			dataInputStream.readUTF();
			fileInputStream.close();
		} catch (FileNotFoundException ex) {
			// A missing file is only logged; levelFlags keeps the defaults with level 0 set.
			Log.w(GameResources.title, "[Settings] Exception: ", ex);
		} catch (IOException ex) {
		} finally {
			try {
				if (fileInputStream != null)
					fileInputStream.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Reports whether the flag file can be opened; the stream is closed right away, and any error
	 * counts as no file.
	 */
	public static boolean saveFileExists(Game game) {
		boolean file = false;
		FileInputStream fileInputStream = null;

		try {
			fileInputStream = openSaveFile(saveFileName);
			file = true;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} finally {
			try {
				// close file read
				if (fileInputStream != null)
					fileInputStream.close();
			} catch (IOException e2) {
			}
		}

		return file;
	}

	/**
	 * Loads the flag file and writes a status for at most its first 99 levels into levelStars, so
	 * levelStars needs that many entries; loadGame calls resetDefaults first, which gives it 99.
	 * Bronze and silver both map to statusTwo, and unknown bytes map to statusNone. Example: flags
	 * 1, 4, 3, 0 become statuses 1, 3, 2, 0.
	 */
	public static void convertFlagsToStates(Game game) {
		int minLevel = 99;
		loadFlags(game);

		if (levelFlags != null && levelFlags.length > 0) {
			if (levelFlags.length <= minLevel)
				minLevel = levelFlags.length;

			for (int flagsPos = 0; flagsPos < minLevel; ++flagsPos) {
				if (levelFlags[flagsPos] == flagClear)
					levelStars[flagsPos] = statusNone;
				else if (levelFlags[flagsPos] == flagSet)
					levelStars[flagsPos] = statusOne;
				else if (levelFlags[flagsPos] == flagBronze)
					levelStars[flagsPos] = statusTwo;
				else if (levelFlags[flagsPos] == flagSilver)
					levelStars[flagsPos] = statusTwo;
				else if (levelFlags[flagsPos] == flagGold)
					levelStars[flagsPos] = statusThree;
				else if (levelFlags[flagsPos] == flagPlatinum)
					levelStars[flagsPos] = statusFour;
				else
					levelStars[flagsPos] = statusNone;
			}

			// Drops the flag array once converted; setLevelFlag needs loadFlags to run again
			// before its next use.
			levelFlags = null;
		}
	}

	/**
	 * Builds a lookup from status value to icon, sized statusCount so that every status from 0 to
	 * 4 has a slot; EngineSetup.stageLogic must already be set.
	 */
	public static void initIcons() {
		buttonIcons = new int[statusCount];
		buttonIcons[statusNone] = EngineSetup.stageLogic.statusNoneIcon;
		buttonIcons[statusOne] = EngineSetup.stageLogic.statusOneIcon;
		buttonIcons[statusTwo] = EngineSetup.stageLogic.statusTwoIcon;
		buttonIcons[statusThree] = EngineSetup.stageLogic.statusThreeIcon;
		buttonIcons[statusFour] = EngineSetup.stageLogic.statusFourIcon;
	}

	/**
	 * Copies app properties into GameConfig, then sets the language: a French, Spanish or
	 * Portuguese device locale wins, and otherwise the defaultLanguage property is looked up in
	 * languageCodes. Any exception stops the method where it occurred and is swallowed, so later
	 * fields keep their previous values.
	 */
	public static void loadConfig(Context context) {
		try {
			PropertiesLoader.setContext(context);
			GameConfig.moreGamesEnabled = PropertiesLoader.getBoolean("useMoreGames");
			GameConfig.ixtazaLinkEnabled = PropertiesLoader.getBoolean("useIxtazaLink");
			GameConfig.facebookLinkEnabled = PropertiesLoader.getBoolean("useFacebookLink");
			GameConfig.gameServicesEnabled = PropertiesLoader.getBoolean("gsUse");
			GameConfig.storeName = PropertiesLoader.getProperty("gsPlatform");
			GameConfig.leaderboardId = PropertiesLoader.getProperty("gsLB_ID");
			GameConfig.gameId = PropertiesLoader.getProperty("crittercismChannelId");
			GameConfig.counter = PropertiesLoader.getInt("crittercismChannelCustomId");
			GameConfig.apiKey = PropertiesLoader.getProperty("flurryApiKey");
			GameConfig.adsEnabled = PropertiesLoader.getBoolean("adSupported");
			GameConfig.adColonyEnabled = PropertiesLoader.getBoolean("adUseAdcolony");
			GameConfig.appId = PropertiesLoader.getProperty("adcolonyAppId");
			GameConfig.appSecret = PropertiesLoader.getProperty("adcolonyZoneId");
			GameConfig.inGameBannerEnabled = PropertiesLoader.getBoolean("adUseInGameBanner");
			GameConfig.mainMenuBannerEnabled = PropertiesLoader.getBoolean("adUseMainMenuBanner");
			GameConfig.pauseMenuBannerEnabled = PropertiesLoader.getBoolean("adUsePauseMenuBanner");

			Configuration config = context.getResources().getConfiguration();
			Locale locale = config.locale;
			if ("fr".equalsIgnoreCase(locale.getLanguage())) {
				GameSettings.setLanguageIndex(1);
				GameSettings.setLanguageCode("fr");
			} else if ("es".equalsIgnoreCase(locale.getLanguage())) {
				GameSettings.setLanguageIndex(4);
				GameSettings.setLanguageCode("es");
			} else if ("pt".equalsIgnoreCase(locale.getLanguage())) {
				GameSettings.setLanguageIndex(5);
				GameSettings.setLanguageCode("pt");
			} else {
				// load language code
				String languageCode = PropertiesLoader.getProperty("defaultLanguage");
				if (languageCode != null && !"".equalsIgnoreCase(languageCode)) {
					Integer index = GameSettings.languageCodes.get(languageCode);
					// The Hashtable lookup is case-sensitive, so a code such as "EN" is not found
					// and leaves the current language unchanged; only an absent or empty property
					// forces English.
					if (index != null) {
						GameSettings.setLanguageIndex(index);
						GameSettings.setLanguageCode(languageCode);
					}
				} else {
					GameSettings.setLanguageIndex(0);
					GameSettings.setLanguageCode("en");
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Out-of-range levels, including negative ones, read as statusNone instead of throwing.
	 */
	public static int getLevelStar(int level) {
		if (level >= 0 && level < levelStars.length) {
			return levelStars[level];
		} else {
			return statusNone;
		}
	}

	/**
	 * Writes outside the current array are ignored; this method never grows the array.
	 */
	public static void setLevelStar(int level, int count) {
		if (level >= 0 && level < levelStars.length) {
			levelStars[level] = count;
		}
	}

	public static void setLanguageIndex(int index) {
		languageIndex = index;
	}

	public static String getLanguageCode() {
		return languageCode;
	}

	public static void setLanguageCode(String code) {
		languageCode = code;
	}

	public static int getLayoutMode() {
		return layoutMode;
	}

	public static void setLayoutMode(int mode) {
		layoutMode = mode;
	}

	public static int getSoundMode() {
		return soundMode;
	}

	public static void setSoundMode(int mode) {
		soundMode = mode;
	}

	public static int getMusicMode() {
		return musicMode;
	}

	public static void setMusicMode(int mode) {
		musicMode = mode;
	}

	public static int getVibrationMode() {
		return vibrationMode;
	}

	public static void setVibrationMode(int mode) {
		vibrationMode = mode;
	}

	/**
	 * Restores every setting to its default and replaces levelStars with 99 entries where only
	 * level 0 is open. loadGame runs this first, so any field the save does not set keeps these
	 * values.
	 */
	public static void resetDefaults() {
		playerName = "Guest";
		playerToken = "AFBECDDCEBFAAEBF";
		layoutMode = modeFirst;
		soundMode = toggleOn;
		musicMode = toggleOn;
		vibrationMode = flagOn;
		languageIndex = 0;
		languageCode = "en";
		checksumSeed = 0x0L;
		loaded = false;

		// reset levels
		levelStars = new int[99];
		levelStars[0] = statusOne;
		for (int i = 1; i < levelStars.length; i++) {
			levelStars[i] = statusNone;
		}
	}

	/**
	 * Opens at most one level per call: the first level whose status is neither none nor one and
	 * whose successor is statusNone gets that successor set to statusOne. Example: 3, 0, 0 becomes
	 * 3, 1, 0, while 2, 1, 0 stays as it is because level 1 is already open.
	 */
	public static void unlockNextLevel() {
		for (int i = 0; i < levelStars.length - 1; i++) {
			if (levelStars[i] != statusOne && levelStars[i] != statusNone && levelStars[i + 1] == statusNone) {
				levelStars[i + 1] = statusOne;
				break;
			}
		}
	}

	/**
	 * Reads the save in the order saveGame writes it: version int, name, token, five option ints,
	 * seed and its hash, level count, level ints, level hash, checksum type and checksum string.
	 * The option ints are taken as stored with no range check.
	 */
	public static void loadGame(Game game) {
		AssetLoader assets = game.getFileIO();

		resetDefaults();

		int savedLevels = 0;
		long checksum2 = 0;
		int checksumType = 0;
		String data = "";
		String checksum = "";
		boolean resized = false;
		boolean saveNeeded = true;

		// Tests the flag file, not the main save; the FileNotFoundException branch uses this to
		// choose between converting old flags and a fresh start.
		loaded = saveFileExists(game);

		InputStream inputStream = null;
		DataInputStream dataInputStream = null;
		try {
			// read file header
			inputStream = assets.readFile(".EAE3B56CE3461A00");
			dataInputStream = new DataInputStream(inputStream);

			// read version number
			dataInputStream.readInt();

			// read player name
			data = dataInputStream.readUTF();
			if (data != null && data.length() > 0) {
				GameSettings.playerName = data;
			} else {
				GameSettings.playerName = "Guest";
			}

			// read online token
			data = dataInputStream.readUTF();
			if (data != null && data.length() > 0) {
				GameSettings.playerToken = data;
			} else {
				GameSettings.playerToken = "AFBECDDCEBFAAEBF";
			}

			// read options
			GameSettings.soundMode = dataInputStream.readInt();
			GameSettings.musicMode = dataInputStream.readInt();
			GameSettings.vibrationMode = dataInputStream.readInt();
			GameSettings.layoutMode = dataInputStream.readInt();
			GameSettings.languageIndex = dataInputStream.readInt();

			// read checksum seed
			GameSettings.checksumSeed = dataInputStream.readLong();

			// verify checksum seed
			if (dataInputStream.readLong() != Checksum.hash(Checksum.encode(checksumSeed))) {
				// set default seed
				GameSettings.checksumSeed = GameSettings.random.nextInt(100);
			}

			// read number of levels
			savedLevels = dataInputStream.readInt();

			// Only a larger count grows the array; a smaller one keeps 99 entries, and the extra
			// entries stay statusNone. resized marks the file for rewriting at the new size and
			// skips the level-hash comparison below.
			if (savedLevels > levelStars.length) {
				GameSettings.levelStars = new int[savedLevels];
				GameSettings.levelStars[0] = statusOne;
				for (int i = 1; i < GameSettings.levelStars.length; i++) {
					GameSettings.levelStars[i] = statusNone;
				}
				resized = true;
			}

			// read level flags
			for (int i = 0; inputStream.available() != 0 && i < savedLevels; i++) {
				// The loop also stops when available() reports no more bytes, so a truncated level
				// list keeps the defaults for the remaining levels.
				levelStars[i] = dataInputStream.readInt();
			}

			// The stored hash covers the levels as saved, before the first and next levels open.
			long levelHash = Checksum.hashValues(levelStars);

			// force first level
			if (levelStars[0] == statusNone) {
				levelStars[0] = statusOne;
			}

			// unlock next level
			unlockNextLevel();

			// Trailer: the level hash written by saveGame, a checksum type (3 for encrypted, 9 for
			// plain hex) and the checksum string.
			checksum2 = dataInputStream.readLong();
			checksumType = dataInputStream.readInt();
			checksum = dataInputStream.readUTF();

			// check integrity of checksum
			String checksum4 = "0010203040506070";

			// Rebuilds the expected checksum string the same way saveGame made it, with the same
			// fallbacks; an unknown type keeps the placeholder string.
			if (checksumType == 3) {
				try {
					checksum4 = cipher.encrypt(Checksum.encode(checksum2));
				} catch (EncryptionException e) {
					try {
						checksum4 = cipher.encrypt(Long.toHexString(checksum2));
					} catch (EncryptionException e2) {
						checksum4 = "0010203040506070";
					}
				}
			} else if (checksumType == 9) {
				checksum4 = Long.toHexString(checksum2);
			}

			// verify checksum
			if (!resized && checksum2 != levelHash
					|| !checksum4.equalsIgnoreCase(checksum)) {
				// invalid checksum so ignore all but the first three levels
				for (int i = 3; i < GameSettings.levelStars.length; i++) {
					// && binds tighter than ||, so a resized file is judged by the checksum string
					// alone. On failure, levels 0 to 2 keep their statuses and saveNeeded stays
					// true, so the trimmed progress is written back with fresh checksums.
					GameSettings.levelStars[i] = statusNone;
				}
			} else {
				// A matching file is rewritten only when it was enlarged.
				saveNeeded = resized;
			}

			if (saveNeeded) {
				saveGame(game);
			}
		} catch (FileNotFoundException e) {
			// Reached when the save cannot be opened. If the flag file exists, its levels are
			// converted and saved in the new format. resetDefaults also clears loaded, so loaded
			// is false afterwards in both branches.
			if (loaded) {
				// file exists but errors encountered so reset and save
				resetDefaults();
				// load old level flags
				convertFlagsToStates(game);
				// and save new data
				saveGame(game);
			} else {
				// either new install or new scores so reset game settings
				resetDefaults();
			}
		} catch (IOException e) {
			// Other read errors, such as a short file, are only printed; fields read before the
			// error keep their values and nothing is saved.
			e.printStackTrace();
		} finally {
			try {
				if (dataInputStream != null) {
					dataInputStream.close();
				}
			} catch (IOException e) {
			}
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Writes every setting and levelStars in the layout loadGame expects, then the level hash and
	 * a checksum string. The string is the encrypted encoded hash (type 3), or the encrypted hex
	 * hash if that fails, or the plain hex hash marked as type 9 if encryption fails twice.
	 */
	public static void saveGame(Game game) {
		AssetLoader assets = game.getFileIO();
		OutputStream outputStream = null;
		DataOutputStream dataOutputStream = null;

		try {
			// write file header
			outputStream = assets.writeFile(".EAE3B56CE3461A00");
			dataOutputStream = new DataOutputStream(outputStream);

			// write version number
			dataOutputStream.writeInt(GameSettings.saveVersion);

			// write player name
			dataOutputStream.writeUTF(GameSettings.playerName);

			// write online token
			dataOutputStream.writeUTF(GameSettings.playerToken);

			// write options
			dataOutputStream.writeInt(GameSettings.soundMode);
			dataOutputStream.writeInt(GameSettings.musicMode);
			dataOutputStream.writeInt(GameSettings.vibrationMode);
			dataOutputStream.writeInt(GameSettings.layoutMode);
			dataOutputStream.writeInt(GameSettings.languageIndex);

			// write checksum seed
			dataOutputStream.writeLong(GameSettings.checksumSeed);
			// The seed's hash lets loadGame detect an altered seed.
			dataOutputStream.writeLong(Checksum.hash(Checksum.encode(GameSettings.checksumSeed)));

			// write number of levels
			dataOutputStream.writeInt(GameSettings.levelStars.length);

			// write level flags
			for (int i = 0; i < levelStars.length; i++) {
				dataOutputStream.writeInt(levelStars[i]);
			}

			String checksum = "";
			long seed = Checksum.hashValues(GameSettings.levelStars);

			// write checksum
			dataOutputStream.writeLong(seed);
			int checksumType = 3;
			try {
				checksum = cipher.encrypt(Checksum.encode(seed));
			} catch (EncryptionException e) {
				try {
					checksum = cipher.encrypt(Long.toHexString(seed));
				} catch (EncryptionException e2) {
					checksum = Long.toHexString(seed);
					checksumType = 9;
				}
			}
			dataOutputStream.writeInt(checksumType);
			dataOutputStream.writeUTF(checksum);
		} catch (IOException e) {
			// Write errors are only printed and are not reported to the caller.
			e.printStackTrace();
		} finally {
			try {
				if (dataOutputStream != null) {
					dataOutputStream.close();
				}
			} catch (IOException e) {
			} finally {
				// Nested so that the underlying stream is closed even when closing the wrapper
				// throws.
				try {
					if (outputStream != null) {
						outputStream.close();
					}
				} catch (IOException e) {
				}
			}
		}
	}
}
