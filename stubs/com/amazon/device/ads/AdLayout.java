// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads): a banner view that can be added to a
// layout; loadAd fills it with a plain placeholder once an app key is registered. Nothing is fetched.
package com.amazon.device.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdLayout extends FrameLayout implements Ad {
	private AdListener listener;

	public AdLayout(Activity activity, AdSize size) {
		super(activity);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean loadAd(AdTargetingOptions options) {
		if (listener == null) {
			return false;
		}
		if (AdRegistration.appKey == null || AdRegistration.appKey.trim().equals("")) {
			listener.onAdFailedToLoad(this, new AdError("REQUEST_ERROR", "no app key registered"));
			return false;
		}
		// The listener runs before loadAd returns; the real SDK answers asynchronously.
		setBackgroundColor(Color.DKGRAY);
		listener.onAdLoaded(this, new AdProperties());
		return true;
	}

	public void destroy() {
		listener = null;
		removeAllViews();
	}
}
