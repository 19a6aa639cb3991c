// Stand-in for the game services platform (com.gameservices.platform): the features a game asks for.
package com.gameservices.platform;

public enum GameFeature {
	FEATURE_LEADERBOARD
}
