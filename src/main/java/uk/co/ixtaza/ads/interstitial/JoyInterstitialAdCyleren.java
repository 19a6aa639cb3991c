package uk.co.ixtaza.ads.interstitial;

import android.app.Activity;

import mobi.cyleren.android.ads.CylerenManager;
import mobi.cyleren.android.ads.c;
import mobi.cyleren.android.ads.d;

import uk.co.ixtaza.game.GameConfig;

public class JoyInterstitialAdCyleren extends JoyInterstitialAdAdapter {
	private String TAG = "JoyInterstitialAdCyleren";
	private String mCylerenId = null;
	private boolean mInitComplete = false;
	/**
	 * Unset until the first intiAd call, so that call initialises whatever its type.
	 */
	private String mAdType = null;
	int mScreenWidth=0;
	int mScreenHeight=0;
	
	@Override
	public void intiAd(Activity act,String adtype) {
		// Only re-initialise when the requested ad type changes
		if (!adtype.trim().equals(mAdType)) {
			mActivity = act;

			mCylerenId = "4319fcaf";
			
			mAdType = adtype;
			// GameConfig.counter must be a valid index into GameConfig.storeNames, or this throws.
			getCylerenManager().e(GameConfig.storeNames[GameConfig.counter]);
			
			mInitComplete = true;
		}
	}

	private CylerenManager getCylerenManager() {
		if(mActivity!=null){
		    return CylerenManager.a(mActivity);			
		}
		return null;
	}

	@Override
	public void showAd() {
		// mInitComplete is set only after mActivity is assigned, so this guard keeps showAd from
		// running before an initialisation pass.
		if (mInitComplete) {
			getCylerenManager().a(c.IN);
			getCylerenManager().a(mCylerenId, d.INTERSTITIAL);
		}
	}

	@Override
	public void closeAd() {
		CylerenManager.a(mActivity).b(mActivity);
	}
	
	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {
	}
	
	@Override
	public void destroyAd() {
		CylerenManager.a(mActivity).b(mActivity);
	}
}
