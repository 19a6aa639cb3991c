// Stand-in for Flurry analytics (com.flurry.android), which ships only as an .aar: sessions and events
// are logged, nothing is sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static boolean logEnabled = true;

	private FlurryAgent() {
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void init(Context context, String apiKey) {
		log("init: " + apiKey);
	}

	public static void onStartSession(Context context, String apiKey) {
		log("session start");
	}

	public static void onEndSession(Context context) {
		log("session end");
	}

	public static void logEvent(String event) {
		log("event: " + event);
	}

	private static void log(String text) {
		if (logEnabled) {
			Log.d(TAG, text);
		}
	}
}
