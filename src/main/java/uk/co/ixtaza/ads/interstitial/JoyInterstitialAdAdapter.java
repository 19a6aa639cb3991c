/*
 * Abstract base for interstitial ad providers. Subclasses implement the lifecycle calls, and the
 * screen helpers here read mActivity, which a subclass has to set (the AdMob adapter sets it in
 * intiAd). While mActivity is null, the helpers answer "not a tablet" and convert dp and px 1:1.
 */
package uk.co.ixtaza.ads.interstitial;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

public abstract class JoyInterstitialAdAdapter {
	protected Activity mActivity = null;

	public abstract void intiAd(Activity activity, String adType);
	
	public abstract void showAd();
	
	public abstract void closeAd();
	
	public abstract void destroyAd();
	
	public abstract void onPause();
	
	public abstract void onResume();
	
    protected boolean isTablet() {
    	boolean isTablet = false;
    	if (mActivity != null) {
	        Display display = mActivity.getWindowManager().getDefaultDisplay();
	        DisplayMetrics dm = new DisplayMetrics();
	        display.getMetrics(dm);
	
	        // Physical size is pixels divided by physical dpi on each axis. For example, 1200x1920
	        // at 213 dpi gives 5.63 by 9.01 inches, a diagonal of about 10.6, so the device counts
	        // as a tablet.
	        float x = dm.widthPixels / dm.xdpi;
	        float y = dm.heightPixels / dm.ydpi;
	        double screenInches = Math.sqrt(x * x + y * y);
	
	        if (screenInches >= 6.5) {
	            isTablet = true;
	        } 
	    }

        return isTablet;
    }
    
    public int dpToPx(int dp) {
    	final float SCALE;
    	if (mActivity != null) {
    		// The scale is physical horizontal dpi over 160, not the density bucket. At xdpi 320
    		// the scale is 2.0, so 10 dp becomes 20 px.
    		SCALE = mActivity.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
            return Math.round(dp * SCALE);
        }
    	
    	return dp;
    }

    public int pxToDp(int px) {
    	if (mActivity != null) {
    		float scale = mActivity.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
            // This is the inverse of dpToPx with the same scale, so at xdpi 320, 20 px becomes 10
            // dp.
            return Math.round(px / scale);
    	}
    	
    	return px;
    }
}
