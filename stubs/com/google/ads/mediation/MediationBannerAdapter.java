// Stand-in for the older Google AdMob Ads SDK (com.google.ads.mediation): what the ad host calls on a
// banner adapter.
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSize;

public interface MediationBannerAdapter<E extends NetworkExtras, S extends MediationServerParameters> {
	Class<E> getAdditionalParametersType();

	Class<S> getServerParametersType();

	void requestBannerAd(MediationBannerListener listener, Activity activity, S serverParameters,
			AdSize adSize, MediationAdRequest request, E extras);

	View getBannerView();

	void destroy();
}
