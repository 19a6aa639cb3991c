/*
 * Base class for one ad network's banner. Subclasses supply the lifecycle methods, and the helpers
 * below measure the screen through mActivity. mActivity starts null and must be set before the
 * width, height and canFit helpers are called.
 */
package uk.co.ixtaza.ads.bannerads;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;

import uk.co.ixtaza.ads.JoyBannerAdPosition;

abstract public class JoyBannerAdAdapter {
	abstract public void intiBannerAd(Activity act, JoyBannerAdPosition pos, String propertyItem);
	abstract public void showBannerAd();
	abstract public void closeBannerAd();
	abstract public void releaseBannerAd();
	abstract public void onPause();
	abstract public void onResume();
	
	protected Activity 	mActivity = null;
	 
	protected boolean isTablet() {
		boolean bTablet = false;
		if (mActivity != null) {
			Display display = mActivity.getWindowManager().getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			// These give physical inches per side as pixels divided by pixels per inch. For
			// example, 1080 px at 420 dpi is about 2.57 in wide and 2340 px is about 5.57 in tall,
			// so the diagonal is about 6.1 in and the device is not a tablet.
			float sWidth = dm.widthPixels / dm.xdpi;
			float sHeight = dm.heightPixels / dm.ydpi;
			double screenInches = Math.sqrt(sWidth * sWidth + sHeight * sHeight);
			// A diagonal of 7 inches or more counts as a tablet; a null mActivity gives false.
			if (screenInches >= 7.0) {
				bTablet = true;
			}
		}
		return bTablet;
	}
	
	public int getDisplayWidth() {
		Display display = mActivity.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		return dm.widthPixels;
	}
	
	public int getDisplayHeight() {
		Display display = mActivity.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		return dm.heightPixels;
	}
	
	public int dpToPx(int dp) {
		if (mActivity == null) {
			return dp;
		}
		Resources r = mActivity.getResources();
		// applyDimension scales by screen density: 50 dp at density 2.0 gives 100 px, and the cast
		// truncates any fraction.
		int px = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
		return px;
	}

	public int pxToDp(int px) {
		if (mActivity == null) {
			return px;
		}
		Resources r = mActivity.getResources();
		// Integer division truncates: 75 px at density 2.0 gives 37 dp.
		int dp = (int) (px / r.getDisplayMetrics().density);
		return dp;
	}
	
	public boolean canFit(int dp) {
		int px = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, mActivity.getResources().getDisplayMetrics());
		DisplayMetrics display = mActivity.getResources().getDisplayMetrics();
	    // This is true when the screen's pixel width is at least the requested width; for example,
	    // 320 dp at density 3.0 needs 960 px.
	    return display.widthPixels >= px;
	}
}
