// Stand-in for Google Analytics (com.google.android.gms.analytics), which ships only as an .aar: one
// instance per app; activity starts and stops are logged, nothing is sent.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	static final String TAG = "GoogleAnalytics";
	private static GoogleAnalytics instance;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/** A tracker configured by the given XML resource (R.xml.analytics). */
	public Tracker newTracker(int configResId) {
		return new Tracker(configResId);
	}

	public void reportActivityStart(Activity activity) {
		Log.d(TAG, "activity start: " + activity.getClass().getSimpleName());
	}

	public void reportActivityStop(Activity activity) {
		Log.d(TAG, "activity stop: " + activity.getClass().getSimpleName());
	}
}
