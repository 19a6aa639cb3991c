/*
 * Chooses an interstitial network on each init and keeps one adapter per network so that a network
 * can later be shown by name. The network name comes from the priority preferences under
 * "<propertyItem>_type", or from JoyAdProperty when that preference is null or blank; the
 * one-argument init uses the key "interstitial_id_type". On "admob", a fresh AdMob adapter
 * replaces any earlier one, which is destroyed first. On "cyleren", a single Cyleren adapter is
 * created once and re-initialised on later inits. mAd points at the chosen adapter for showAd();
 * close, destroy, pause and resume reach only the AdMob adapter.
 */
package uk.co.ixtaza.ads;

import android.app.Activity;

import uk.co.ixtaza.ads.interstitial.JoyInterstitialAdAdapter;
import uk.co.ixtaza.ads.interstitial.JoyInterstitialAdAdmob;
import uk.co.ixtaza.ads.interstitial.JoyInterstitialAdCyleren;
import uk.co.ixtaza.ads.mix.JoyAdProperty;

public class JoyInterstitialAd extends JoyInterstitialAdInitilizer {
	private static final String TAG 	= "JoyInterstitialAd";

	private String 			mType 		= "interstitial";
	JoyInterstitialAdAdapter mAd 		= null;
	JoyInterstitialAdAdapter mAdAdmob 	= null;
	JoyInterstitialAdAdapter mAdCyleren = null;
	Activity 				mActivity;
	
	public void initAd(Activity act) {
		initAd(act, "interstitial_id");
	}
	
	@Override
	public void initAd(Activity act, String propertyItem) {
		mActivity = act;
		JoyAdProperty.setReadContext(mActivity);
		
		String type  ;
		String adPropertyType = propertyItem + "_type";
		if (uk.co.ixtaza.ads.mix.JoyAdPriorityPref.getInterstitialType(adPropertyType) != null
		&& !uk.co.ixtaza.ads.mix.JoyAdPriorityPref.getInterstitialType(adPropertyType).trim().equals("")){
			type = uk.co.ixtaza.ads.mix.JoyAdPriorityPref.getInterstitialType(adPropertyType);
		}else{
			type = JoyAdProperty.get(adPropertyType);
		}
		
		// Cleared first so that a type other than "admob" or "cyleren" leaves showAd() doing nothing.
		mAd = null;
		if (type.trim().equals("admob")) {
			if(mAdAdmob != null){
				mAdAdmob.destroyAd();
				mAdAdmob = null;
			}
			mAdAdmob = new JoyInterstitialAdAdmob();			
			// The adapter is passed the network name itself rather than a property key.
			mAdAdmob.intiAd(mActivity, type);
			mAd = mAdAdmob;
		} else if (type.trim().equals("cyleren")) {
			if (mAdCyleren == null) {
				mAdCyleren = new JoyInterstitialAdCyleren();
			}
			mAdCyleren.intiAd(mActivity, type);
			mAd = mAdCyleren;
		}
	}

	@Override
	public void showAd() {
		if (mAd != null) {
			mAd.showAd();
		}
	}

	/**
	 * "admob" and "cyleren" show their network's adapter even when init picked no type; a null type
	 * throws.
	 */
	@Override
	public void showAd(String type) {
		if (type.trim().equals("admob")) {
			if (mAdAdmob != null) {
				mAdAdmob.showAd();
			}
		} else if (type.trim().equals("cyleren")) {
			if (mAdCyleren != null) {
				mAdCyleren.showAd();
			}
		}
	}

	@Override
	public void closeAd() {
		if (mAdAdmob != null) {
			mAdAdmob.closeAd();
		}
	}

	@Override
	public void destroyAd() {
		if (mAdAdmob != null) {
			mAdAdmob.destroyAd();
		}
	}

	@Override
	public void onPause() {
		if (mAdAdmob != null) {
			mAdAdmob.onPause();
		}		
	}

	@Override
	public void onResume() {
		if (mAdAdmob != null) {
			mAdAdmob.onResume();
		}
	}	
}
