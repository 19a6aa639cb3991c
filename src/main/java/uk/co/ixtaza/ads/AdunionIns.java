/*
 * Holds one shared ad facade per process: GetInstance builds it on the first call with the given
 * Activity, creating one interstitial and one banner wrapper. Later calls return the same object
 * and ignore their Activity argument. InitAds must run before interstitials can show. Banner work
 * is posted to the Activity's UI thread, where the banner is initialised on its first show or when
 * the position changes, then shown. DestroyAd tears both wrappers down and clears the static
 * instance, so the next GetInstance builds a fresh one.
 */
package uk.co.ixtaza.ads;

import android.app.Activity;

/**
 * ad union's instance
 */
public class AdunionIns{
	Activity mAdAct = null;
	boolean mIsBannerInited = false;
	JoyBannerAd mBanner = null;
	private boolean mIsAdInit = false;
	JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	/**
	 * Set when ShowBannerAd receives a position different from the current one; it makes the
	 * UI-thread task re-initialise the banner at the new position.
	 */
	boolean mInitBanner = false;
	private JoyInterstitialAd mAd = null;

	private AdunionIns(Activity act){
		if (!mIsAdInit){
			mAdAct = act;
			if (mAd == null){
				mAd = new JoyInterstitialAd();
			}
			if (mBanner == null){
				mBanner = new JoyBannerAd();
			}
		}
	}

	static AdunionIns mInstanceAdunion = null;
	public static AdunionIns GetInstance(Activity act){
		if(mInstanceAdunion == null){
			mInstanceAdunion = new AdunionIns(act);
		}
		return mInstanceAdunion;
	}

	public void InitAds(){
		if (mAd != null) {
			mAd.initAd(mAdAct);
			mIsAdInit = true;
		}
	}

	public void ShowBannerAd(JoyBannerAdPosition pos){
		// Example: the current position is POS_LEFT_TOP and the call passes POS_MID_BOTTOM, so the
		// flag is set and the banner is rebuilt at the bottom; calling again with POS_MID_BOTTOM
		// only shows it.
		if (!mShowPosition.equals(pos)) {
			mInitBanner = true;
		}
		mShowPosition = pos;
		// The task reads mShowPosition and the flags when it runs, not when it is posted.
		mAdAct.runOnUiThread(new Runnable(){
            public void run(){
            	if (mBanner != null && (!mIsBannerInited
						|| mInitBanner)){
					mBanner.initBannerAd(mAdAct, mShowPosition);
					mIsBannerInited = true;
					mInitBanner = false;
				}
                if (mBanner != null && mInstanceAdunion != null){
                	mBanner.showBannerAd();
                }
            }
        });
	}

	public boolean haveSupportAd(){
		return false;
	}
	public int getSwitchTime(){
		return 0;
	}
	public boolean getShowState(){
		if(mBanner != null && mInstanceAdunion != null){
			return false;
		}else{
			return false;
		}
	}
	public boolean getHaveCb(){
		return false;
	}
	public void CloseBannerAd(){
		if(mBanner != null && mInstanceAdunion != null){
			mBanner.closeBannerAd();
		}
	}
	public void ShowAds(){
		if(mInstanceAdunion != null && mAd != null){
			mAd.showAd();
		}
	}
	public void ShowAds(String adName){
		if(mInstanceAdunion != null && mAd != null){
			mAd.showAd(adName);
		}
	}
	public void ResumeAd(){
		if(mInstanceAdunion != null && mBanner != null){
			mBanner.onResume();
		}
	}
	public void PauseAd(){
		if(mInstanceAdunion != null && mBanner != null){
			mBanner.onPause();
		}
	}
	public void DestroyAd(){
		if(mInstanceAdunion != null && mAd != null){
			mAd.destroyAd();
		}
		if(mInstanceAdunion != null && mBanner != null){
			mBanner.destroyBannerAd();
		}
		
		// With the static reference cleared, the next GetInstance constructs a new instance with
		// new wrappers.
		mInstanceAdunion = null;
		mAdAct = null;
		mIsBannerInited = false;
		mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		mBanner = null;
		mIsAdInit = false;
	}
}
