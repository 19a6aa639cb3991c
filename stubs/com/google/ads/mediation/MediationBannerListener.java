// Stand-in for the older Google AdMob Ads SDK (com.google.ads.mediation): how a banner adapter reports
// back to the ad host.
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationBannerListener {
	void onReceivedAd(MediationBannerAdapter<?, ?> adapter);

	void onFailedToReceiveAd(MediationBannerAdapter<?, ?> adapter, AdRequest.ErrorCode error);

	void onClick(MediationBannerAdapter<?, ?> adapter);

	void onPresentScreen(MediationBannerAdapter<?, ?> adapter);

	void onDismissScreen(MediationBannerAdapter<?, ?> adapter);
}
