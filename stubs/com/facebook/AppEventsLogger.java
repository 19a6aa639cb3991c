// Stand-in for the Facebook SDK's app events (com.facebook.AppEventsLogger), which ships only as an
// .aar: an app activation is logged, nothing is sent.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	private AppEventsLogger() {
	}

	public static void activateApp(Context context, String applicationId) {
		Log.d("AppEventsLogger", "activateApp: " + applicationId);
	}
}
