// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a banner size (BANNER is 320x50 dp).
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
