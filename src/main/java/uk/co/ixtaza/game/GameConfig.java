/*
 * Holds process-wide settings as mutable static fields: a list of store names, service identifiers
 * with their enabled, started and ready flags, and feature switches. Nothing here changes them, so
 * each value below holds until other code assigns a new one.
 */
package uk.co.ixtaza.game;

public class GameConfig {
	/**
	 * Twelve names; the storeName default below is not one of them.
	 */
	public static final String[] storeNames = { "GooglePlay",
												"GooglePlayLetang",
												"AmazonAppStore",
												"SamsungApps",
												"GetJar",
												"SynaPsy",
												"Mobang",
												"Deemedya",
												"Nabi",
												"DefaultNoMoreGames",
												"Yandex",
												"NokiaX" };
	
	public static String gameId = "YOUR_GAME_ID";
	public static boolean apiEnabled = false;
	public static boolean apiStarted = false;
	
	public static String appId = "YOUR_APP_ID";
	public static String appSecret = "YOUR_APP_SECRET";
	public static String storeName = "GameCircle";
	public static boolean appEnabled = false;
	public static boolean appStarted = false;
	public static boolean appReady = false;
	
	public static String apiKey = "YOUR_API_KEY";
	public static boolean leaderboardEnabled = false;
	public static boolean leaderboardStarted = false;
	public static boolean leaderboardReady = false;
	public static boolean leaderboardPending = false;
	public static int counter = 0;
	public static String leaderboardId = "YOUR_LEADERBOARD_ID";

	/**
	 * Feature switches, set by GameSettings.loadConfig from default.properties (adsEnabled from
	 * the adSupported key). GLGame turns the wide ad formats off on narrow screens.
	 */
	public static boolean moreGamesEnabled = false;
	public static boolean ixtazaLinkEnabled = false;
	public static boolean facebookLinkEnabled = false;
	public static boolean gameServicesEnabled = false;
	public static boolean adsEnabled = false;
	public static boolean adColonyEnabled = false;
	public static boolean inGameBannerEnabled = false;
	public static boolean mainMenuBannerEnabled = false;
	public static boolean pauseMenuBannerEnabled = false;
	/**
	 * The three wide flags start true, unlike the other switches, so wide formats stay on unless
	 * something turns them off.
	 */
	public static boolean wideAdsEnabled = true;
	public static boolean wideBannerEnabled = true;
	public static boolean widePopupEnabled = true;
}
