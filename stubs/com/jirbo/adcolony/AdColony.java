// Stand-in for the AdColony video ads SDK (com.jirbo.adcolony), not on Maven Central: configuration,
// pause and resume are logged; no video is loaded.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public final class AdColony {
	private static final String TAG = "AdColony";

	private AdColony() {
	}

	public static void configure(Activity activity, String clientOptions, String appId, String zoneId) {
		Log.d(TAG, "configure: " + clientOptions + " app " + appId + " zone " + zoneId);
	}

	public static void pause() {
		Log.d(TAG, "pause");
	}

	public static void resume(Activity activity) {
		Log.d(TAG, "resume");
	}
}
