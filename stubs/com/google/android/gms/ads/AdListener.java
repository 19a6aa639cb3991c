// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which ships only as an .aar:
// the callbacks an ad view or interstitial reports to.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
