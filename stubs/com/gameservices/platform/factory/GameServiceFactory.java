// Stand-in for the game services platform (com.gameservices.platform.factory): the service for a
// platform named in the config.
package com.gameservices.platform.factory;

import com.gameservices.platform.GameServiceBase;

public final class GameServiceFactory {
	private static final String[] PLATFORMS = { "GooglePlay", "GameCircle" };

	private GameServiceFactory() {
	}

	/** The known platform of that name (case aside), or null. */
	public static String parsePlatform(String name) {
		for (String platform : PLATFORMS) {
			if (platform.equalsIgnoreCase(name == null ? "" : name.trim())) {
				return platform;
			}
		}
		return null;
	}

	public static GameServiceBase createService(String platform) {
		return new GameServiceBase(platform);
	}
}
