// Stand-in for the game services platform (com.gameservices.platform): a service for one platform that
// never gets signed in here. It is supported when its platform is known; a leaderboard request starts
// a sign-in that does not complete, and scores and messages are only logged.
package com.gameservices.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.EnumSet;

import com.a.a.c;

public class GameServiceBase {
	private static final String TAG = "GameServices";
	private final String platform;
	private EnumSet<GameFeature> features = EnumSet.noneOf(GameFeature.class);

	public GameServiceBase(String platform) {
		this.platform = platform;
	}

	public boolean isSupported(Context context) {
		return platform != null;
	}

	public void setFeatures(EnumSet<GameFeature> features) {
		this.features = features;
	}

	public void setup(Activity activity) {
		Log.d(TAG, platform + " set up with " + features);
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public int showLeaderboard(String leaderboardId) {
		Log.d(TAG, "leaderboard " + leaderboardId + ": not signed in, signing in");
		return c.STATUS_LOGIN_IN_PROCESS;
	}

	public void submitScore(String leaderboardId, long score) {
		Log.d(TAG, "score " + score + " for " + leaderboardId + " not sent: not signed in");
	}

	public void showMessage(String message) {
		Log.d(TAG, "message: " + message);
	}
}
