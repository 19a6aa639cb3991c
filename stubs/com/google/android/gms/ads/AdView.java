// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a banner view that can be added
// to a layout; loadAd fills it with a plain placeholder and reports it loaded. Nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;
	private boolean paused;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener listener) {
		this.adListener = listener;
	}

	public void loadAd(AdRequest request) {
		if (paused) {
			return;
		}
		// The real SDK throws if the unit ID or size is unset; this reports failure instead.
		if (adUnitId == null || adSize == null) {
			if (adListener != null) {
				adListener.onAdFailedToLoad(0);
			}
			return;
		}
		setBackgroundColor(Color.DKGRAY);
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		adListener = null;
		removeAllViews();
	}
}
