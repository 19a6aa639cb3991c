/*
 * AdMob interstitial adapter. intiAd builds one InterstitialAd and starts loading it, and showAd
 * shows it only once loading has finished. The listener requests a fresh ad each time one is
 * closed, so a later showAd can find one ready. The close, destroy, pause and resume hooks do
 * nothing.
 */
package uk.co.ixtaza.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class JoyInterstitialAdAdmob extends JoyInterstitialAdAdapter {
	String TAG  = "JoyInterstitialAdAdmob";
	private String mAdmobId = null;
	private boolean mInitComplete = false;
	private String mAdType = null;
	int mScreenWidth = 0;
	int mScreenHeight = 0;
	InterstitialAd mInterstitial = null;

	@Override
	public void intiAd(Activity activity, String adType) {
		// Re-initialisation happens only when the trimmed type differs from the stored one, so
		// repeat calls with the same type keep the existing ad. Because the stored type is
		// untrimmed, a type with surrounding spaces never matches and rebuilds the ad each time.
		if (!adType.trim().equals(mAdType)) {
			mActivity = activity;
			mAdmobId = "YOUR_ADMOB_AD_UNIT_ID";
			mAdType = adType;
			
			// Create mInterstitial
		    mInterstitial = new InterstitialAd(mActivity);
		    mInterstitial.setAdUnitId(mAdmobId);
		    
		    mInterstitial.setAdListener(new AdListener() {
		        
		    	@Override 
		        public void onAdLoaded() {
		        }
		        
		        @Override 
		        public void onAdFailedToLoad(int errorCode) {
		            Log.w(TAG, "onAdFailedToLoad() : errorCode(" + errorCode + ")");
		        }

		        @Override 
		        public void onAdOpened() {
		        }
		        
		        // Reloading here is what keeps a second and later showAd working, because a shown
		        // interstitial is not reusable.
		        @Override 
		        public void onAdClosed() {
		            // Preload the next interstitial
		            AdRequest adRequest = new AdRequest.Builder().build();
		            mInterstitial.loadAd(adRequest);
		        }

		        @Override 
		        public void onAdLeftApplication() {
		        }
		    });
		    
		    AdRequest adRequest = new AdRequest.Builder().build();
	        mInterstitial.loadAd(adRequest);

		    // showAd checks this flag, so calls made before intiAd are ignored silently.
		    mInitComplete = true;
		}
	}

	@Override
	public void showAd() {
		if (mInitComplete) {
			// A show requested while loading is still in progress is dropped, not queued.
			if (mInterstitial.isLoaded()) {
				mInterstitial.show();
			}
			else {
				Log.w(TAG, "showAd() : Ad not loaded");
			}
		}

	}

	@Override
	public void closeAd() {
	}

	@Override
	public void destroyAd() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

}
