/*
 * Picks one banner network at init time and forwards each later banner call to that network's
 * adapter. The network name is read from the priority preferences under "<propertyItem>_type".
 * When that preference is null or blank, the JoyAdProperty value for the same key is used instead;
 * the one-argument init uses the key "ad_id_type". Any adapter from an earlier init is released
 * before a new one is built, so only one adapter is held at a time. Show, close, pause, resume and
 * destroy do nothing until init has created an adapter.
 */
package uk.co.ixtaza.ads;

import android.app.Activity;

import uk.co.ixtaza.ads.bannerads.JoyBannerAdAdapter;
import uk.co.ixtaza.ads.bannerads.JoyBannerAdAdmob;
import uk.co.ixtaza.ads.bannerads.JoyBannerAdAmazon;
import uk.co.ixtaza.ads.bannerads.JoyBannerAdCyleren;
import uk.co.ixtaza.ads.mix.JoyAdProperty;

public class JoyBannerAd extends JoyBannerAdInitilizer {
	private static final String TAG 	= "JoyBannerAd";

	private String 		mBannerType 	= "banner";
	private boolean 	mFirstAdmob 	= true;
	private boolean 	mFirstAmazon 	= true;
	JoyBannerAdAdapter 	mBanner 		= null;
	Activity 			mActivity;
	
	public void initBannerAd(Activity act, JoyBannerAdPosition pos){
		initBannerAd(act, pos, "ad_id");
	}
	
	@Override
	public void initBannerAd(Activity act, JoyBannerAdPosition pos, String propertyItem){
		mActivity = act;
		JoyAdProperty.setReadContext(mActivity);
		
		String type  ;
		String adPropertyType = propertyItem+"_type";
		if (uk.co.ixtaza.ads.mix.JoyAdPriorityPref.getBannerType(adPropertyType) != null 
			&& !uk.co.ixtaza.ads.mix.JoyAdPriorityPref.getBannerType(adPropertyType).trim().equals("")) {
			type = uk.co.ixtaza.ads.mix.JoyAdPriorityPref.getBannerType(adPropertyType);
		}else {
			// If this also returns null, the trim() calls below throw.
			type = JoyAdProperty.get(adPropertyType);
		}
		// Because mBanner is nulled here, the mFirstAmazon and mFirstAdmob checks below always
		// build a new adapter.
		if (mBanner != null) {
			mBanner.releaseBannerAd();
			mBanner = null;
		}

		// "amazon" selects Amazon, "cyleren" Cyleren, and any other value selects AdMob.
		if (type.trim().equals("amazon")) {
			if (mFirstAmazon || mBanner == null) {
				mBanner = new JoyBannerAdAmazon();				
				mFirstAmazon = false;				
			}

			
			// Each adapter gets its own network id key, such as "amazon_id", not the propertyItem
			// passed in.
			mBanner.intiBannerAd(mActivity, pos, "amazon_id");
			mBannerType = "amazon";
		}else if(type.trim().equals("cyleren")) {
			mBanner = new JoyBannerAdCyleren();
			mBanner.intiBannerAd(mActivity, pos, "cyleren_id");
			mBannerType = "cyleren";
		} else {
			if (mFirstAdmob || mBanner == null) {
				mBanner = new JoyBannerAdAdmob();
				mFirstAdmob = false;				
			}
			
			mBanner.intiBannerAd(mActivity,pos, "admob_id");
			mBannerType = "admob";

		}
	}

	@Override
	public void showBannerAd() {
		if (mBanner != null) {
			mBanner.showBannerAd();
		}
	}

	@Override
	public void destroyBannerAd() {
		if (mBanner != null) {
			mBanner.releaseBannerAd();
		}
	}
	
	@Override
	public void closeBannerAd() {
		if (mBanner != null) {
			mBanner.closeBannerAd();
		}
	}

	@Override
	public void onPause() {
		if (mBanner != null) {
			mBanner.onPause();
		}		
	}

	@Override
	public void onResume() {
		if (mBanner != null) {
			mBanner.onResume();
		}
	}
}
