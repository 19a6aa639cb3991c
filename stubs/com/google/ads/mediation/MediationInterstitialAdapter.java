// Stand-in for the older Google AdMob Ads SDK (com.google.ads.mediation): what the ad host calls on
// an interstitial adapter.
package com.google.ads.mediation;

import android.app.Activity;

public interface MediationInterstitialAdapter<E extends NetworkExtras, S extends MediationServerParameters> {
	Class<E> getAdditionalParametersType();

	Class<S> getServerParametersType();

	void requestInterstitialAd(MediationInterstitialListener listener, Activity activity,
			S serverParameters, MediationAdRequest request, E extras);

	void showInterstitial();

	void destroy();
}
