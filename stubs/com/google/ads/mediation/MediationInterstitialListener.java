// Stand-in for the older Google AdMob Ads SDK (com.google.ads.mediation): how an interstitial adapter
// reports back to the ad host.
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationInterstitialListener {
	void onReceivedAd(MediationInterstitialAdapter<?, ?> adapter);

	void onFailedToReceiveAd(MediationInterstitialAdapter<?, ?> adapter, AdRequest.ErrorCode error);

	void onPresentScreen(MediationInterstitialAdapter<?, ?> adapter);

	void onDismissScreen(MediationInterstitialAdapter<?, ?> adapter);
}
