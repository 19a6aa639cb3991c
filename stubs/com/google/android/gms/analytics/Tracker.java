// Stand-in for Google Analytics (com.google.android.gms.analytics): a tracker made from a config
// resource; it sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
	private final int configResId;

	Tracker(int configResId) {
		this.configResId = configResId;
	}
}
