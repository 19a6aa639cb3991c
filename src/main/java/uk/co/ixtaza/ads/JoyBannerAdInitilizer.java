/*
 * Abstract banner lifecycle that JoyBannerAd implements: init with an Activity, position and
 * property key, then show, close, destroy, pause and resume.
 */
package uk.co.ixtaza.ads;

import android.app.Activity;

abstract public class JoyBannerAdInitilizer {
	abstract public void initBannerAd(Activity act, JoyBannerAdPosition pos, String property);
	abstract public void showBannerAd();
	abstract public void closeBannerAd();
	abstract public void destroyBannerAd();
	abstract public void onPause();
	abstract public void onResume();
}
