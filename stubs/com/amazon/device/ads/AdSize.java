// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads): the banner sizes the code asks for.
package com.amazon.device.ads;

public final class AdSize {
	public static final AdSize SIZE_320x50 = new AdSize();
	public static final AdSize SIZE_600x90 = new AdSize();

	private AdSize() {
	}
}
