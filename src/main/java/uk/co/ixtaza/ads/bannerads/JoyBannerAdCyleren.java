/*
 * Places a Cyleren banner ad in the host activity, inside a relative layout that also holds a
 * close button. intiBannerAd reads tuning values from JoyAdProperty and builds the close button.
 * It then calls initUi, which builds and attaches the layout, and finally showBannerAd. initUi
 * sets the flags that showBannerAd and setShow check, so nothing shows before it runs. setShow
 * does its view work on the UI thread and creates the ad controller on the first show after a
 * release. Pressing close hides the layout and starts a countdown that shows it again when it
 * ends, unless closeBannerAd has cleared mCanShow in the meantime.
 */
package uk.co.ixtaza.ads.bannerads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

import mobi.cyleren.android.ads.CylerenAd;
import mobi.cyleren.android.ads.CylerenManager;
import mobi.cyleren.android.ads.aa;
import mobi.cyleren.android.ads.u;

import uk.co.ixtaza.ads.JoyBannerAdPosition;
import uk.co.ixtaza.ads.mix.JoyAdProperty;
import uk.co.ixtaza.ads.mix.JoyAdUtils;

public class JoyBannerAdCyleren extends JoyBannerAdAdapter{

	
	String mCylerenId = null; 
	/**
	 * Refresh interval in milliseconds, divided by 1000 when handed to the controller, so the
	 * default 30000 becomes 30; the property can only raise it.
	 */
	int mIntervalTime = 30000;
	/**
	 * Delay in milliseconds between a close press and the reshow, with the same raise-only rule as
	 * mIntervalTime.
	 */
	private int mReviewTime = 30000;
	/**
	 * Set only at the end of initUi; until then showBannerAd returns at once.
	 */
	private boolean mInitComplete = false;
	
	/**
	 * Yields null while no activity is set.
	 */
	final CylerenManager getCylerenManager() {
		return mActivity != null ? CylerenManager.a(mActivity) : null;
	}
	
	String TAG = "JoyBannerAdCyleren";
	
	private String adIfClo = JoyAdProperty.get("cyleren_close");
	private WindowManager windowManager = null;
	private WindowManager.LayoutParams wmParams = null;
	private boolean mbShow = false;
	
	private Timer timer = null;
	
	@Override
	public void intiBannerAd(Activity activity,JoyBannerAdPosition position, String type) {
		// The condition is checked before releaseBannerAd runs, and releaseBannerAd sets
		// mHaveShowBanner, so every later call after a release rebuilds everything.
		try{
			// The setup runs again only when the banner type changes or a banner has already been
			// shown or released; a fresh instance always runs it.
			if(!type.trim().equals(mBannerType) || mHaveShowBanner == true)
			{
				// Any exception thrown inside releaseBannerAd is caught there, so the setup
				// continues even when nothing was built yet.
				releaseBannerAd();
				
				mActivity = activity;
				mPosition = position;
				
				mCylerenId = "YOUR_CYLEREN_ZONE_ID";
				mBannerType = type;
				
				DisplayMetrics dm = new DisplayMetrics();
				mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				mScreenWidth = dm.widthPixels;
				mScreenHeight = dm.heightPixels;
			
				if(mCylerenId != null && !mCylerenId.trim().equals(""))
				{
					{
						String str = JoyAdProperty.get("cyleren_interval");
			        	if(str != null && !str.trim().equals(""))
			        	{
			        		// A non-numeric value throws NumberFormatException, which the outer
			        		// catch swallows, so the rest of the setup, including the close button
			        		// and layout, is skipped. A value of 45000 replaces the 30000 default;
			        		// 10000 is ignored.
			        		int time = Integer.parseInt(str);
			        		if(time > 0 && time > mIntervalTime)
			        		{
			        			mIntervalTime = time;
			        		}
			        	}
					}
					
					{
						String str = JoyAdProperty.get("cyleren_Review");
						if(str != null && !str.trim().equals(""))
			        	{
			        		int time = Integer.parseInt(str);
			        		if(time > 0 && time > mReviewTime)
			        		{
			        			mReviewTime = time;
			        		}
			        	}
					}
					
					{
						String str = JoyAdProperty.get("cyleren_close_sizelevel");
			        	if(str != null && !str.trim().equals(""))
			        	{
			        		// Passed to JoyAdUtils.GetPicFromFile when the close image is loaded;
			        		// no range check is applied.
			        		mAdCloseSizeLevel = Integer.parseInt(str);
			        	}
					}
					
					{
						String str = JoyAdProperty.get("cyleren_close_hShift");
			        	if(str != null && !str.trim().equals(""))
			        	{
			        		// Clamped to 0..AD_BANNER_WIDTH_MAX: -5 becomes 0 and 900 becomes 750.
			        		mHShift = Integer.parseInt(str);
			        		
			        		if(mHShift <= 0) {
			        			mHShift = 0;
			        		}
			        		
			        		if(mHShift >= AD_BANNER_WIDTH_MAX){
			        			mHShift = AD_BANNER_WIDTH_MAX;
			        		}
			        	}
					}
					
					{
						String str = JoyAdProperty.get("cyleren_close_vShift");
			        	if(str != null && !str.trim().equals(""))
			        	{
			        		// Clamped to 0..320 in the same way as the horizontal shift.
			        		mVShift = Integer.parseInt(str);
			        		
			        		if(mVShift <= 0) {
			        			mVShift = 0;
			        		}
			        		
			        		if(mVShift >= 320){
			        			mVShift = 320;
			        		}
			        	}
					}
				}
				
				mDrawable = JoyAdUtils.GetPicFromFile(mActivity,
						"close.png", mAdCloseSizeLevel);
				mCloseBtn = new ImageButton(mActivity);
				
				mCloseBtn.setBackgroundDrawable(mDrawable);
				mCloseBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// mCanShow is left true here, so the review timer started next can bring
						// the banner back.
						setShow(false);
						StartReviewTimer();
					}
				});
				// Stays hidden until setShow(true) runs with mRequestDone set.
				mCloseBtn.setVisibility(View.GONE);
				
				initUi();
				
				// Called after initUi, so mInitComplete is already true and the show goes ahead.
				this.showBannerAd();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when sPer is null or blank, or when its integer value is below a random number
	 * from 1 to 100. For "30", false comes back only when the draw is 1..30, so 30% of the time.
	 * "0" always gives true, "100" always gives false, and a non-number throws.
	 */
	public boolean adIfClose(String sPer)
	{
		Integer random = (int) (Math.random() * 100) + 1;
		if(sPer == null || sPer.trim().equals("") || Integer.parseInt(sPer) < random.intValue())
			return true;
		return false;
	}
	
	@Override
	public void showBannerAd() {
		if(mInitComplete == false )
			return ;
		
		// Enables the reshow after a close; closeBannerAd clears it again.
		mCanShow = true;
		setShow(true);
		
		// On the UI thread, setShow's runnable has already run and may have created the
		// controller; from another thread it is only posted and the controller may still be null
		// here.
		if(mController != null)
			mController.b();
	}
	
	
	/**
	 * Shows without touching mCanShow, unlike showBannerAd.
	 */
	public void RealShow(){
		setShow(true);
	}
	
	@Override
	public void releaseBannerAd() {
		try{
			if(this.mController != null)
			{
				this.mController.a();
				// Nulled so the next setShow(true) builds a fresh controller.
				mController = null;
			}
			
			Log.d(TAG,"releaseBannerAd() : this.mAdView != null");
			this.setShow(false);
			
	
			// Forces the next intiBannerAd to rebuild even for the same banner type.
			mHaveShowBanner = true;
			
			// Detaches the layout from the activity; any exception here, as when no layout exists,
			// is swallowed.
			mFinalLayout.removeAllViews();
			((ViewGroup) mFinalLayout.getParent()).removeView(mFinalLayout);
			
		}catch(Exception e){}
	}
	
	@Override
	public void closeBannerAd() {
		if(this.mController != null)
		{
			this.mController.a();
		}
		
		mCanShow = false;
		setShow(false);
	}
	
	@Override
	public void onPause() {
		// Does nothing until a show has created the controller.
		if(this.mController != null)
		{
			this.mController.a();
		}
	}

	@Override
	public void onResume() {
		if(this.mController != null)
		{
			this.mController.b();
		}
	}
	
	
	protected CylerenAd mAdView = null;
	aa mController = null;
	/**
	 * Set true by initUi; setShow(true) does its view work only once it is set.
	 */
	boolean mRequestDone = false;
	/**
	 * Set by releaseBannerAd and by setShow when the layout is not ready; makes intiBannerAd
	 * rebuild.
	 */
	boolean mHaveShowBanner = false;
	/**
	 * The lock covers only this call; the posted runnables run later on the UI thread, and mbShow
	 * is recorded before they do.
	 */
	public synchronized void  setShow(boolean bShow){
		if(bShow){
        	
        	Log.i(TAG, "setShow() ################# 1");
            mActivity.runOnUiThread(new Runnable() {
                public void run()
                {
                	Log.i(TAG, "setShow() #0");
                	Log.i(TAG, "setShow() #1");
                	if(mRequestDone == true){
    		        	
    		        	Log.d(TAG, "<<start show banner show banner");
    		        	try{
    		        		Log.i(TAG, "setShow() #2");
    			        	// An existing controller is reused; a new one is made only after
    			        	// releaseBannerAd has nulled it.
    			        	if(mController == null){
    			            	
    			        		// Clears the container before the controller is attached to it.
    			        		mBannerView.removeAllViews();
    			        		
    			        		mController = getCylerenManager().a(mCylerenId,mBannerView);
    			        		
    			        		if (mController != null ) {
        			                // Set the refresh timeout for this ad
        			        	    mController.a(mIntervalTime/1000); 
        			            }
    			        	}
    		        	}catch(u e){
    		        		// The failure is logged, and the close button and layout are still
    		        		// made visible below.
    		        		Log.w(TAG, "setShow()", e);
    		        	}
    		        	
    		        	mCloseBtn.setVisibility(View.VISIBLE);
    		        	mFinalLayout.setVisibility(View.VISIBLE);
    		        
    		        	Log.d(TAG, "show banner show banner end>>");
    		        	
    				}else{
    					Log.i(TAG, "setShow() #3");
    					mHaveShowBanner = true;
    				}
                }
            });
		}else{
			Log.i(TAG, "setShow() ################# 2");
			mActivity.runOnUiThread(new Runnable() {
                public void run() {
                	// Before the first show there is no controller, but initUi has already set the
                	// layout to GONE.
                	if(mController != null)
        			{
        				mFinalLayout.setVisibility(View.GONE);
        			}
                }
            });
		}
        
        mbShow = bShow;
        return ;
    }
	

	private RelativeLayout.LayoutParams rlBtnCloseParams;
	private int nCloseBtnVisibility = 0;

	/**
	 * Pixel size of the display, taken in intiBannerAd.
	 */
	int mScreenWidth = 0;
	int mScreenHeight = 0;
	/**
	 * True after showBannerAd, false after closeBannerAd; ReviewTimer checks it before reshowing.
	 */
	boolean mCanShow = false;
	
	/**
	 * Runs on the Timer thread; request() moves its work to the UI thread.
	 */
	public class RequestTask extends TimerTask{
		@Override
		public void run() {
			Log.i(TAG, "########################################");
			Log.i(TAG, "########################################");
			Log.i(TAG, "########################################");
			Log.i(TAG, "########################################");
			Log.i(TAG, "########################################");
			Log.i(TAG, "########################################");
			Log.i(TAG, "RequestTask::run()");
			request();
			
			if(mAdView != null)
			{
				Log.i(TAG, "run() #99 OK OK");
			}
			Log.i(TAG, "########################################");
			Log.i(TAG, "########################################");
			Log.i(TAG, "########################################");
			Log.i(TAG, "########################################");
			Log.i(TAG, "########################################");
			Log.i(TAG, "########################################");
		}
	}
	
	
	/**
	 * Banner width in dp for phones; tablets use AD_BANNER_TABLET_WIDTH_DP.
	 */
	private static final int AD_BANNER_WIDTH_DP = 480;
	private static final int AD_BANNER_WIDTH_MAX_IAB = 750;
	private static final int AD_BANNER_WIDTH_MAX_BANNER = 640;
	/**
	 * Also the upper bound for the close-button horizontal shift.
	 */
	private static final int AD_BANNER_WIDTH_MAX = 750;
	private static final int AD_BANNER_TABLET_WIDTH_DP = 750;
	
	public class BannerView extends ViewGroup {
		public BannerView(Context context) {
			super(context);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			
		}
	}

	FrameLayout mBannerView = null;
	
	RelativeLayout mFinalLayout = null;
	private FrameLayout.LayoutParams mBannerLayoutParam = null;
	
	private Drawable mDrawable = null;
	ImageButton mCloseBtn = null;
    
	JoyBannerAdPosition mPosition = JoyBannerAdPosition.POS_MID_MID;
    private String mBannerType = null;
    
    private int mAdCloseSizeLevel = 2;
    
    private int mHShift = 0;
    private int mVShift = 0;

	/**
	 * Must run after mDrawable and mCloseBtn are created in intiBannerAd, since both are used
	 * here.
	 */
	private void initUi() {
		
		rlBtnCloseParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlBtnCloseParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rlBtnCloseParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// The close button takes the image's intrinsic size and sits at the top right of the
		// layout.
		rlBtnCloseParams.width = mDrawable.getIntrinsicWidth();
		rlBtnCloseParams.height = mDrawable.getIntrinsicHeight();
		
		boolean isTablet = isTablet();
		// The width is chosen by isTablet() and converted to pixels for the layout width.
		int nBannerWidthDp = isTablet ? AD_BANNER_TABLET_WIDTH_DP : AD_BANNER_WIDTH_DP;
		
		mBannerLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		mBannerView = new FrameLayout(mActivity);
		
		int nMaxScreenSide = mScreenWidth > mScreenHeight ? mScreenWidth : mScreenHeight;
		if (nMaxScreenSide > AD_BANNER_WIDTH_MAX) {
			
		}
		int nBannerWidthPx = dpToPx(nBannerWidthDp);
		
		FrameLayout.LayoutParams rlParams = new FrameLayout.LayoutParams(
				nBannerWidthPx, 
				FrameLayout.LayoutParams.WRAP_CONTENT);
		
		// The shifts are applied as pixel margins on the side the gravity anchors to. For
		// POS_RIGHT_BOTTOM with shifts 20 and 10, the banner sits 20 px from the right and 10 px
		// from the bottom.
		switch (mPosition) {
		  case POS_LEFT_TOP:
			  rlParams.gravity = Gravity.TOP | Gravity.LEFT;
			  rlParams.leftMargin = mHShift;
			  rlParams.topMargin = mVShift;
			  break;
		  case POS_MID_TOP:
			  rlParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			  rlParams.leftMargin = mHShift;
			  rlParams.topMargin = mVShift;
			  break;
		  case POS_RIGHT_TOP:
			  rlParams.gravity = Gravity.TOP | Gravity.RIGHT;
			  rlParams.rightMargin = mHShift;
			  rlParams.topMargin = mVShift;
			  break;
		  case POS_LEFT_MID:
			  rlParams.gravity = Gravity.CENTER | Gravity.LEFT;
			  rlParams.leftMargin = mHShift;
			  rlParams.topMargin = mVShift;
			  break;
		  case POS_MID_MID:
			  rlParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
			  rlParams.leftMargin = mHShift;
			  rlParams.topMargin = mVShift;
			  break;
		  case POS_MID_RIGHT:
			  rlParams.gravity = Gravity.CENTER | Gravity.RIGHT;
			  rlParams.rightMargin = mHShift;
			  rlParams.topMargin = mVShift;
			  break;
		  case POS_LEFT_BOTTOM:
			  rlParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
			  rlParams.leftMargin = mHShift;
			  rlParams.bottomMargin = mVShift;
			  break;
		  case POS_MID_BOTTOM:
			  rlParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			  rlParams.leftMargin = mHShift;
			  rlParams.bottomMargin = mVShift;
			  break;
		  case POS_RIGHT_BOTTOM:
			  rlParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		      rlParams.rightMargin = mHShift;
		      rlParams.bottomMargin = mVShift;
			  break;
		  default: {
			  rlParams.gravity = Gravity.TOP | Gravity.LEFT;
			  rlParams.rightMargin = mHShift;
			  rlParams.bottomMargin = mVShift;
		  }
			break;
		}
		
		// A new layout is made on every init; the old one was detached in releaseBannerAd.
		mFinalLayout = new RelativeLayout(mActivity);
		
		mFinalLayout.removeAllViewsInLayout();
		mFinalLayout.addView(mBannerView, mBannerLayoutParam);
		mFinalLayout.addView(mCloseBtn, rlBtnCloseParams);
		
		// The layout is added to the activity content once per init; releaseBannerAd empties it
		// and removes it from the activity.
		mActivity.addContentView(mFinalLayout,
				rlParams);

		// Both flags are set only after the layout is attached, so shows requested earlier do
		// nothing.
		mRequestDone = true;
		
		mInitComplete = true;
		
		mFinalLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Fires once after mReviewTime; the one-second ticks do nothing.
	 */
	private class ReviewTimer extends CountDownTimer { 
		
        public ReviewTimer(long millisInFuture, 
                               long countDownInterval) { 
            super(millisInFuture, countDownInterval); 
    	} 
    	
        public void onFinish() { 
        	if(mCanShow == true)
        	{
        		setShow(true);
        		RealShow();
        	}
        } 

        public void onTick(long millisUntilFinished) { 

        } 
    } 
	
	
	/**
	 * Each close press starts its own timer, and none is cancelled, so repeated presses each
	 * schedule a reshow.
	 */
	public void StartReviewTimer()
	{

		ReviewTimer timer = new ReviewTimer(mReviewTime,1000); 
		timer.start();
	}
	
	/**
	 * Only posts a log line to the UI thread, and only when an activity is set.
	 */
	final void request()
	{
		if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    
                    Log.d(TAG, "request new ad");
                }
            });
        }
	}
	
}
