// Stand-in for the Crittercism crash reporter (com.crittercism.app). Maven Central serves its jar, but
// it throws on the placeholder app id and reports to its own servers with a real one, so it is not
// used: this one only logs.
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

public final class Crittercism {
	private Crittercism() {
	}

	public static void initialize(Context context, String appId) {
		Log.d("Crittercism", "initialize: " + appId);
	}
}
