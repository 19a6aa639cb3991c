/*
 * Shows a Google Mobile Ads banner as an overlay added to an Activity's content view, with a close
 * button laid over its top-left corner. intiBannerAd reads tuning values from JoyAdProperty,
 * builds the close button and calls initUi, which creates the AdView, places the container by
 * JoyBannerAdPosition and starts a Timer whose RequestTask reloads the ad at a fixed interval.
 * setShow drives visibility by posting to the UI thread in both branches. A show asked for before
 * any ad has loaded is remembered in mHaveShowBanner and replayed from onAdLoaded. Tapping close
 * hides the banner, and StartReviewTimer shows it again later unless closeBannerAd has cleared
 * mCanShow.
 */
package uk.co.ixtaza.ads.bannerads;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

import uk.co.ixtaza.ads.JoyBannerAdPosition;
import uk.co.ixtaza.ads.mix.JoyAdProperty;
import uk.co.ixtaza.ads.mix.JoyAdUtils;

public class JoyBannerAdAdmob extends JoyBannerAdAdapter {

    private String mAdmobId = null;
    /**
     * Period of the RequestTask reload timer in milliseconds; passed straight to Timer.schedule.
     */
    private int mIntervalTime = 30 * 1000;
    /**
     * Delay in milliseconds between a close-button tap and the banner being shown again by
     * StartReviewTimer.
     */
    private int mReviewTime = 30 * 1000;
    /**
     * Set at the end of initUi and cleared by releaseBannerAd; showBannerAd does nothing while it
     * is false.
     */
    private boolean mInitComplete = false;
    String TAG = "JoyBannerAdAdmob";

    private String admobIfClo = JoyAdProperty.get("admob_close");

    private WindowManager windowManager = null;
    private WindowManager.LayoutParams wmParams = null;
    private boolean mbShow = false;
    private Timer timer = null;

    /**
     * Becomes true on the first successful load and stays true until releaseBannerAd; setShow only
     * makes the layout visible once it is set.
     */
    boolean mRequestDone = false;
    /**
     * Serves two roles: it forces intiBannerAd to rebuild after a release, and it marks a show
     * that was asked for before any ad had loaded, which onAdLoaded then replays.
     */
    boolean mHaveShowBanner = false;

    RelativeLayout mFinalLayout = null;
    private Drawable mDrawable = null;
    AdView mAdView = null;
    ImageButton mCloseBtn = null;
    private int nCloseBtnVisibility = View.VISIBLE;

    /**
     * Caller intent to display: set by showBannerAd, cleared by closeBannerAd; both onAdLoaded and
     * the review timer check it before showing.
     */
    boolean mCanShow = false;
    JoyBannerAdPosition mPosition = JoyBannerAdPosition.POS_MID_MID;
    private String mBannerType = null;
    int mScreenWidth = 0;
    int mScreenHeight = 0;

    private int mAdmobCloseSizeLevel=2;
    /**
     * Close-button shifts are used unchanged as pixel margins on the container in initUi.
     */
    private int mHShift = 0;
    private int mVShift = 0;

    //play default banner size.
    private static final int BANNER_AD_WIDTH = 320;
    private static final int BANNER_AD_HEIGHT = 50;
    private static final int IAB_LEADERBOARD_WIDTH = 728;
    private static final int IAB_LEADERBOARD_HEIGHT = 90;
    private static final int MED_BANNER_WIDTH = 480;
    private static final int MED_BANNER_HEIGHT = 60;
    private static final int GOOGLE_ADMOB_BANNER_WIDTH_MAX = 960;
    private static final int GOOGLE_ADMOB_BANNER_WIDTH_MAX_IAB = 750;
    private static final int GOOGLE_ADMOB_BANNER_WIDTH_MAX_BANNER = 960;

    @Override
    public void intiBannerAd(Activity activity, JoyBannerAdPosition position,
                         String bannerType) {
        try {
            // Rebuilds when the type differs from the last one or a release has happened. On the
            // first call mBannerType is null, so equals is false and setup always runs. A null
            // bannerType throws here, and the catch below prints it.
            if (!bannerType.trim().equals(mBannerType) || mHaveShowBanner) {

                // Releases any earlier AdView and container first, so a second setup does not
                // stack another overlay on the content view.
                releaseBannerAd();
                mActivity = activity;
                mPosition = position;
                mAdmobId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                mBannerType = bannerType;

                DisplayMetrics dm = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                mScreenWidth = dm.widthPixels;
                mScreenHeight = dm.heightPixels;

                if (mAdmobId != null && !mAdmobId.trim().equals("")) {

                    String intervalTime = JoyAdProperty.get("admob_interval");
                    if (intervalTime != null && !intervalTime.trim().equals("")) {

                        int timemins = Integer.parseInt(intervalTime);
                        // A configured value is kept only if it is larger than the current one;
                        // for example "20000" leaves the 30000 default unchanged, while "60000"
                        // replaces it.
                        if (timemins > 0 && timemins > mIntervalTime) {

                            mIntervalTime = timemins;
                        }
                    }

                    String reviewTime = JoyAdProperty.get("admob_Review");
                    if (reviewTime != null && !reviewTime.trim().equals("")) {
                        int reviewtimemins = Integer.parseInt(reviewTime);
                        if (reviewtimemins > 0 && reviewtimemins > mReviewTime) {

                            mReviewTime = reviewtimemins;
                        }
                    }

                    String CloseSizeLevel = JoyAdProperty.get("admob_close_sizelevel");
                    if (CloseSizeLevel != null && !CloseSizeLevel.trim().equals("")) {
                        mAdmobCloseSizeLevel = Integer.parseInt(CloseSizeLevel);
                    }

                    String HShiftStr = JoyAdProperty.get("admob_close_hShift");
                    if (HShiftStr != null && !HShiftStr.trim().equals("")) {
                        mHShift = Integer.parseInt(HShiftStr);
                        // Clamped to 0..960, so a value such as -5 becomes 0 and 2000 becomes 960.
                        if (mHShift <= 0) mHShift = 0;
                        if (mHShift >= GOOGLE_ADMOB_BANNER_WIDTH_MAX_BANNER) mHShift = GOOGLE_ADMOB_BANNER_WIDTH_MAX_BANNER;
                    }

                    String VShiftStr = JoyAdProperty.get("admob_close_vShift");
                    if (VShiftStr != null && !VShiftStr.trim().equals("")) {
                        mVShift = Integer.parseInt(VShiftStr);
                        if (mVShift <= 0) mVShift = 0;
                        // The vertical shift is clamped to 0..320, using the same constant as the
                        // banner width.
                        if (mVShift >= BANNER_AD_WIDTH) mVShift = BANNER_AD_WIDTH;
                    }
                }

                // The drawable's intrinsic size later fixes the close button's width and height in
                // initUi, so it must be loaded before initUi runs.
                mDrawable = JoyAdUtils.GetPicFromFile(mActivity, "close.png", mAdmobCloseSizeLevel);
                mCloseBtn = new ImageButton(mActivity);

                mCloseBtn.setBackgroundDrawable(mDrawable);
                mCloseBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Hiding leaves mCanShow set, so the review timer started next can bring
                        // the banner back.
                        setShow(false);
                        StartReviewTimer();
                    }
                });

                // The close button stays hidden until the banner is first shown with a loaded ad.
                mCloseBtn.setVisibility(View.GONE);

                initUi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when probability is null, blank or smaller than a random number in 1..100. For
     * "30" the result is true for draws 31..100, so about 70% of calls. A non-numeric value makes
     * Integer.parseInt throw.
     */
    public boolean admobIfClose(String probability) {
        boolean result = false;
        Integer randn = (int) (Math.random() * 100) + 1;
        Log.d(TAG, "admobIfClose probability = " + probability);
        Log.d(TAG, "randn probability = " + randn);
        if (probability == null || probability.trim().equals("")
                || Integer.parseInt(probability) < randn)
            result = true;

        return result;
    }

    @Override
    public void showBannerAd() {

        Log.d(TAG, "start show banner");
        // Before initUi has finished there is no layout to show, so the request is dropped and
        // mCanShow is not set.
        if (mInitComplete) {

            Log.d(TAG, "real show banner");
            mCanShow = true;
            setShow(true);

        }

    }

    public void RealShow(){
        setShow(true);
    }

    @Override
    public void releaseBannerAd() {
        try {
            if (mAdView != null) {
                setShow(false);

                // Setting this makes the next intiBannerAd rebuild, even with an unchanged banner
                // type.
                mHaveShowBanner = true;

                // Stops future RequestTask runs before the AdView is destroyed, so no loadAd
                // reaches a destroyed view.
                timer.cancel();
                timer = null;
                mInitComplete = false;
                mRequestDone = false;

                // Detaches the container from its parent, which is the content view it was added
                // to in initUi.
                mFinalLayout.removeAllViews();
                ((ViewGroup) mFinalLayout.getParent()).removeView(mFinalLayout);
                mAdView.removeAllViewsInLayout();
                mAdView.destroy();

            }
        } catch (Exception e) {

        }
    }

    /**
     * Only the posting is synchronized. mbShow is recorded at once, before the posted Runnable has
     * run on the UI thread.
     */
    public synchronized void setShow(final boolean bshow) {

        if (bshow) {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdView != null) {

                        // With no ad loaded yet the layout stays hidden, and the flag lets
                        // onAdLoaded show it once a load succeeds.
                        if (mRequestDone) {

                            Log.d(TAG, "show banner show banner");

                            mCloseBtn.setVisibility(View.VISIBLE);
                            mFinalLayout.setVisibility(View.VISIBLE);

                            Log.d(TAG, "show banner show banner end");

                        } else {
                            mHaveShowBanner = true;
                        }
                    }
                }
            });

        } else {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdView != null) {

                        mFinalLayout.setVisibility(View.GONE);
                    }

                }
            });

        }

        mbShow = bshow;
    }

    private void createBannerView() {

        mAdView = new AdView(mActivity);

        mAdView.setAdUnitId(mAdmobId);
        mAdView.setAdSize(AdSize.BANNER);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "request success");
                mRequestDone = true;
                // Replays a show that was deferred because no ad had loaded, but only if the
                // caller still wants the banner visible.
                if (mHaveShowBanner && mCanShow) {
                    showBannerAd();
                    mCloseBtn.setVisibility(View.VISIBLE);
                    mHaveShowBanner = false;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i(TAG, "onAdFailedToLoad : " + errorCode);
            }

            @Override
            public void onAdOpened() {
                Log.i(TAG, "onAdOpened()");
            }

            @Override
            public void onAdClosed() {
                Log.i(TAG, "onAdClosed()");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i(TAG, "onAdLeftApplication()");
            }
        });

    }

    private void createAdViewFromXml() {
    }

    @SuppressWarnings("deprecation")
    private void initUi() {

        // Close-button placement inside the container: top-left corner, sized to the close
        // drawable.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
                RelativeLayout.TRUE);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                RelativeLayout.TRUE);

        relativeParams.width = mDrawable.getIntrinsicWidth();
        relativeParams.height = mDrawable.getIntrinsicHeight();

        createBannerView();

        // Takes the larger screen dimension so the value does not depend on orientation.
        int parentWidth = mScreenWidth > mScreenHeight ? mScreenWidth : mScreenHeight;
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (parentWidth > GOOGLE_ADMOB_BANNER_WIDTH_MAX){
        }

        // The container has a fixed 320x50 dp size, matching AdSize.BANNER set in
        // createBannerView.
        FrameLayout.LayoutParams rootLayoutParams =
                new FrameLayout.LayoutParams(dpToPx(BANNER_AD_WIDTH), dpToPx(BANNER_AD_HEIGHT));

        switch (mPosition) {
            case POS_LEFT_TOP:
                rootLayoutParams.gravity = android.view.Gravity.TOP | android.view.Gravity.LEFT;
                // In each case the shifts become margins on the edges the gravity anchors to.
                // Right-anchored positions use rightMargin, and bottom-anchored ones use
                // bottomMargin.
                rootLayoutParams.leftMargin = mHShift;
                rootLayoutParams.topMargin = mVShift;
                break;
            case POS_MID_TOP:
                rootLayoutParams.gravity = android.view.Gravity.TOP
                        | android.view.Gravity.CENTER_HORIZONTAL;
                rootLayoutParams.leftMargin = mHShift;
                rootLayoutParams.topMargin = mVShift;
                break;
            case POS_RIGHT_TOP:
                rootLayoutParams.gravity = android.view.Gravity.TOP | android.view.Gravity.RIGHT;
                rootLayoutParams.rightMargin = mHShift;
                rootLayoutParams.topMargin = mVShift;
                break;
            case POS_LEFT_MID:
                rootLayoutParams.gravity = android.view.Gravity.CENTER_VERTICAL
                        | android.view.Gravity.LEFT;
                rootLayoutParams.leftMargin = mHShift;
                rootLayoutParams.topMargin = mVShift;
                break;
            case POS_MID_MID:
                rootLayoutParams.gravity = android.view.Gravity.CENTER;
                rootLayoutParams.leftMargin = mHShift;
                rootLayoutParams.topMargin = mVShift;
                break;
            case POS_MID_RIGHT:
                rootLayoutParams.gravity = android.view.Gravity.CENTER_VERTICAL
                        | android.view.Gravity.RIGHT;
                rootLayoutParams.rightMargin = mHShift;
                rootLayoutParams.topMargin = mVShift;
                break;
            case POS_LEFT_BOTTOM:
                rootLayoutParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.LEFT;
                rootLayoutParams.leftMargin = mHShift;
                rootLayoutParams.bottomMargin = mVShift;
                break;
            case POS_MID_BOTTOM:
                rootLayoutParams.gravity = android.view.Gravity.BOTTOM
                        | android.view.Gravity.CENTER_HORIZONTAL;
                rootLayoutParams.leftMargin = mHShift;
                rootLayoutParams.bottomMargin = mVShift;
                break;
            case POS_RIGHT_BOTTOM:
                rootLayoutParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.RIGHT;
                rootLayoutParams.rightMargin = mHShift;
                rootLayoutParams.bottomMargin = mVShift;
                break;
            default:
                // Fallback matches POS_LEFT_TOP gravity but applies shifts as right/bottom
                // margins.
                rootLayoutParams.gravity = android.view.Gravity.TOP | android.view.Gravity.LEFT;
                rootLayoutParams.rightMargin = mHShift;
                rootLayoutParams.bottomMargin = mVShift;
                break;
        }

        mFinalLayout = new RelativeLayout(mActivity);
        mFinalLayout.removeAllViewsInLayout();

        // The AdView is added before the close button, so the button is drawn on top of the ad.
        mFinalLayout.addView(mAdView, contentParams);
        mFinalLayout.addView(mCloseBtn, relativeParams);

        Log.d(TAG, mActivity.toString());

        mActivity.addContentView(mFinalLayout, rootLayoutParams);

        // Marked complete before the timer starts, so a load that finishes early can already be
        // shown through showBannerAd.
        mInitComplete = true;

        timer = new Timer();
        TimerTask task = new RequestTask(this);

        // The first request is sent after one second, then one every mIntervalTime ms on the
        // Timer's own thread.
        timer.schedule(task, 1000, mIntervalTime);
        // Starts hidden. setShow(true) reveals it only after a load has succeeded.
        mFinalLayout.setVisibility(View.GONE);

        Log.d(TAG, "init end");

    }

    public void StartReviewTimer() {

        // Counts down mReviewTime ms. Ticks are ignored, and only onFinish acts.
        new CountDownTimer(mReviewTime, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                // closeBannerAd clears mCanShow, so a close made during the countdown stops the
                // banner from returning.
                if (mCanShow) {
                    setShow(true);
                    RealShow();

                }
            }
        }.start();

    }

    final void request() {

        if (mAdView != null) {
            // TimerTask.run is called on the Timer thread, so the load is posted to the UI thread,
            // where AdView calls must be made.
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Log.d(TAG, "request new ad");
                    AdRequest adRequest =
                            new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }

            });
        }

    }

    @Override
    public void closeBannerAd() {
        // Unlike the close-button tap, this also clears mCanShow, which blocks later automatic
        // showing by onAdLoaded and the review timer.
        mCanShow = false;
        setShow(false);
    }

    @Override
    public void onPause() {

        if (timer != null && mAdView != null) {
            mAdView.pause();
            // The cancelled timer is kept referenced so that onResume, which checks for a non-null
            // timer, can replace it.
            timer.cancel();
        }
    }

    @Override
    public void onResume() {

        if (timer != null && mAdView != null) {
            // a timer still running (no pause before) is stopped first; a cancelled Timer cannot
            // be rescheduled
            timer.cancel();
            timer = new Timer();
            timer.schedule(new RequestTask(this), 1000, mIntervalTime);
            mAdView.resume();
        }
    }

    /**
     * Static class holding an explicit adapter reference; each run only triggers request().
     */
    public static class RequestTask extends TimerTask {

        final JoyBannerAdAdmob admob;

        public RequestTask(JoyBannerAdAdmob admobNew) {

            admob = admobNew;
        }

        @Override
        public void run() {

            admob.request();
        }

    }

}
