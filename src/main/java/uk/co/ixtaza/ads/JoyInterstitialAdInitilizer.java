/*
 * Abstract interstitial lifecycle that JoyInterstitialAd implements: init by property key, show
 * the current or a named ad, then close, destroy, pause and resume.
 */
package uk.co.ixtaza.ads;

import android.app.Activity;

abstract public class JoyInterstitialAdInitilizer {
	abstract public void initAd(Activity act, String property);
	abstract public void showAd();
	abstract public void showAd(String name);
	abstract public void closeAd();
	abstract public void destroyAd();
	abstract public void onPause();
	abstract public void onResume();
}
