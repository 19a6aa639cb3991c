// Stand-in for the older Google AdMob Ads SDK (com.google.ads), not served on Maven Central: the
// gender and error codes a mediation adapter reports with.
package com.google.ads;

public class AdRequest {
	public enum Gender {
		UNKNOWN, MALE, FEMALE
	}

	public enum ErrorCode {
		/**
		 * The real SDK also has INVALID_REQUEST.
		 */
		INTERNAL_ERROR, NETWORK_ERROR, NO_FILL
	}
}
