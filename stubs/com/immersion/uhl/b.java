// Stand-in for the Immersion haptics library (com.immersion.uhl), not on Maven Central: the device's
// vibrator, run for a given time.
package com.immersion.uhl;

import android.content.Context;
import android.os.Vibrator;

public class b {
	private final Vibrator vibrator;

	public b(Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/** Vibrates for the given milliseconds. */
	public void a(int milliseconds) {
		vibrator.vibrate(milliseconds);
	}
}
