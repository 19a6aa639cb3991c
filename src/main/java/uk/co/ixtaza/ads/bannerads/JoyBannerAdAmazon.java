/*
 * Shows an Amazon SDK banner ad as an overlay on the host activity, with a close button that hides
 * it for a review period before it reappears. intiBannerAd reads tuning properties, builds the
 * close button and calls initUi. initUi creates the ad view, places it by the chosen position and
 * starts a Timer that requests a fresh ad at each interval. Visibility depends on shared flags:
 * mCanShow records whether the caller wants the banner, mRequestDone whether an ad has loaded, and
 * mHaveShowBanner a show request that arrived before any load, which onAdLoaded honours. View
 * changes are posted to the UI thread through runOnUiThread.
 */
package uk.co.ixtaza.ads.bannerads;

import android.app.Activity;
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

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;

import java.util.Timer;
import java.util.TimerTask;

import uk.co.ixtaza.ads.JoyBannerAdPosition;
import uk.co.ixtaza.ads.mix.JoyAdProperty;
import uk.co.ixtaza.ads.mix.JoyAdUtils;

public class JoyBannerAdAmazon extends JoyBannerAdAdapter {
    private String mAmazonAppId = null;
    /**
     * Milliseconds between ad requests; the amazon_interval property can only raise it above this
     * 30 second floor.
     */
    private int mIntervalTime = 30000;
    /**
     * Milliseconds a closed banner stays hidden before StartReviewTimer shows it again; the
     * amazon_Review property can only raise it.
     */
    private int mReviewTime = 30000;
    /**
     * Set at the end of initUi and cleared by releaseBannerAd; showBannerAd does nothing while it
     * is false.
     */
    private boolean mInitComplete = false;
    String TAG = "JoyBannerAdAmazon";
    private String adIfClo = JoyAdProperty.get("amazon_close");
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams wmParams = null;
    private boolean mbShow = false;
    private Timer timer = null;
    /**
     * True once onAdLoaded has fired for the current ad view; setShow only makes the container
     * visible when it is set.
     */
    boolean mRequestDone = false;
    /**
     * Marks a pending show request. It is set when setShow(true) runs before any ad has loaded and
     * by releaseBannerAd, and it also lets intiBannerAd rebuild for an unchanged banner type.
     */
    boolean mHaveShowBanner = false;
    RelativeLayout mFinalLayout = null;
    private Drawable mDrawable = null;
    AdLayout mAdView = null;
    ImageButton mCloseBtn = null;
    private int nCloseBtnVisibility = View.VISIBLE;
    /**
     * The caller's wish to show the banner: set by showBannerAd, cleared by closeBannerAd, and
     * checked before any automatic re-show.
     */
    boolean mCanShow = false;
    JoyBannerAdPosition mPosition = JoyBannerAdPosition.POS_MID_MID;
    private String mBannerType = null;
    int mScreenWidth = 0;
    int mScreenHeight = 0;
    private final static int AD_BANNER_WIDTH_MAX_IAB = 750;
    private final static int AD_BANNER_WIDTH_MAX = 750;
    private final static int AD_BANNER_WIDTH_MAX_BANNER = 640;
    private final static int AD_BANNER_WIDTH_DP = 320;
    private final static int AD_BANNER_TABLET_WIDTH_DP = 600;
    /**
     * Passed to JoyAdUtils.GetPicFromFile when loading the close button image;
     * amazon_close_sizelevel overrides it.
     */
    private int mAdCloseSizeLevel = 2;
    /**
     * Pixel margins applied to the banner container by initUi, clamped from the
     * amazon_close_hShift and amazon_close_vShift properties.
     */
    private int mHShift = 0;
    private int mVShift = 0;
    @Override
    public void intiBannerAd(Activity activity,
                             JoyBannerAdPosition position, String bannerType) {
        try {
            // Skips rebuilding when the same banner type is requested again with no pending show.
            // On the first call mBannerType is null, so equals is false and setup proceeds; a null
            // bannerType throws here and is swallowed by the catch.
            if (bannerType.trim().equals(mBannerType) && !mHaveShowBanner) {
                return;
            }
            // Tears down any previous ad view, container and timer before the fields are
            // overwritten.
            releaseBannerAd();
            mActivity = activity;
            mPosition = position;
            mAmazonAppId = "YOUR_AMAZON_APP_KEY";
            mBannerType = bannerType;

            DisplayMetrics metric = new DisplayMetrics();
            this.mActivity.getWindowManager().getDefaultDisplay()
                    .getMetrics(metric);
            // Raw pixel sizes of the default display, used only by the orientation check in
            // initUi.
            mScreenWidth = metric.widthPixels;
            mScreenHeight = metric.heightPixels;

            if (mAmazonAppId != null && !mAmazonAppId.trim().equals("")) {
                String adIntervalTime = JoyAdProperty.get("amazon_interval");
                if (adIntervalTime != null
                        && !adIntervalTime.trim().equals("")) {
                    // A non-numeric value throws NumberFormatException, which lands in the outer
                    // catch and skips the rest of setup, including initUi.
                    int nIntervalTime = Integer.parseInt(adIntervalTime);
                    if (nIntervalTime > 0) {
                        // Only values above the current interval are taken: 45000 becomes the
                        // interval, while 10000 leaves it at 30000.
                        if (nIntervalTime > mIntervalTime) {
                            mIntervalTime = nIntervalTime;
                        }

                    }
                }

                String adReviewTime = JoyAdProperty.get("amazon_Review");
                if (adReviewTime != null && !adReviewTime.trim().equals("")) {
                    int nReviewTime = Integer.parseInt(adReviewTime);
                    if (nReviewTime > 0) {
                        if (nReviewTime > mReviewTime) {
                            mReviewTime = nReviewTime;
                        }

                    }
                }

                String adCloseSzelevel = JoyAdProperty.get("amazon_close_sizelevel");
                if (adCloseSzelevel != null && !adCloseSzelevel.trim().equals("")) {
                     mAdCloseSizeLevel = Integer.parseInt(adCloseSzelevel);
                }
                String adCloseHShift = JoyAdProperty.get("amazon_close_hShift");
                if (adCloseHShift != null && !adCloseHShift.trim().equals("")) {
                    mHShift = Integer.parseInt(adCloseHShift);
                    // Clamped to 0..750, so -5 becomes 0 and 900 becomes 750.
                    if (mHShift <= 0)
                        mHShift = 0;
                    if (mHShift >= AD_BANNER_WIDTH_MAX)
                        mHShift = AD_BANNER_WIDTH_MAX;
                }

                String adCloseVShift = JoyAdProperty.get("amazon_close_vShift");
                if (adCloseVShift != null && !adCloseVShift.trim().equals("")) {
                    mVShift = Integer.parseInt(adCloseVShift);
                    if (mVShift <= 0)
                        mVShift = 0;
                    // The vertical shift is clamped to 0..320 instead, so 400 becomes 320.
                    if (mVShift >= AD_BANNER_WIDTH_DP)
                        mVShift = AD_BANNER_WIDTH_DP;
                }
            }

            mDrawable = JoyAdUtils.GetPicFromFile(mActivity, "close.png", mAdCloseSizeLevel);
            mCloseBtn = new ImageButton(mActivity);
            mCloseBtn.setBackgroundDrawable(mDrawable);
            // Closing hides the banner but leaves mCanShow set, so the review timer can bring it
            // back.
            mCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setShow(false);
                    StartReviewTimer();
                }
            });
            // Hidden until setShow or onAdLoaded reveals it along with the banner.
            mCloseBtn.setVisibility(View.GONE);
            // Must follow the drawable load, since initUi sizes the close button from mDrawable.
            initUi();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a random integer from 1 to 100 and returns false only when adPrecent parses to at
     * least that number, so adPrecent is roughly the percent chance of false. With "30", draws
     * 1..30 give false and 31..100 give true. A null or blank value always gives true, and a
     * non-numeric one throws NumberFormatException.
     */
    public boolean adIfClose(String adPrecent) {
        Integer adNcloRand = (int) (Math.random() * (100 - 1 + 1)) + 1;
        boolean result = true;
        if (adPrecent == null || adPrecent.trim().equals("")
                || Integer.parseInt(adPrecent) < adNcloRand)
        {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void showBannerAd() {
        // Before initUi has finished, this call is ignored and mCanShow stays unchanged.
        if (mInitComplete) {
            mCanShow = true;
            setShow(true);
        }
    }

    public void RealShow() {
        setShow(true);
    }

    @Override
    public void releaseBannerAd() {
        try {
            if (mAdView != null) {
                Log.d(TAG, "releaseBannerAd() : this.mAdView != null");
                this.setShow(false);
                // Setting this lets the next intiBannerAd call with the same banner type rebuild
                // instead of returning early.
                mHaveShowBanner = true;
                timer.cancel();
                timer = null;
                mInitComplete = false;
                mRequestDone = false;
                // The container is emptied and detached from its parent so a later initUi can add
                // a fresh one; any exception during teardown is silently ignored.
                mFinalLayout.removeAllViews();
                ((ViewGroup) mFinalLayout.getParent()).removeView(mFinalLayout);
                mAdView.removeAllViewsInLayout();
                mAdView.destroy();
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Showing only makes the container visible once an ad has loaded; otherwise it records a
     * pending show in mHaveShowBanner for onAdLoaded to act on. mbShow is updated at once, before
     * the posted UI work runs.
     */
    public synchronized void setShow(final boolean bShow) {
        if (bShow) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {

                    if (mAdView != null) {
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
                public void run() {
                    if (mAdView != null) {
                        mFinalLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
        mbShow = bShow;
    }

    private void initUi() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The close button takes the image's intrinsic size and is pinned to the container's
        // top-right corner, over the ad.
        lp.width = mDrawable.getIntrinsicWidth();
        lp.height = mDrawable.getIntrinsicHeight();
        AdRegistration.setAppKey(mAmazonAppId);
        int amazonWidth = AD_BANNER_WIDTH_DP;
        // Tablets get a 600x90 ad and a 600 dp wide container; other devices get 320x50 and 320
        // dp.
        if (isTablet()) {
            mAdView = new AdLayout(mActivity, AdSize.SIZE_600x90);
            amazonWidth = AD_BANNER_TABLET_WIDTH_DP;
        }
        else {
            mAdView = new AdLayout(mActivity, AdSize.SIZE_320x50);
            amazonWidth = AD_BANNER_WIDTH_DP;
        }
        mAdView.setListener(new AdListener() {
                                @Override
                                public void onAdExpanded(final Ad arg0) {
                                }
                                @Override
                                public void onAdFailedToLoad(final Ad arg0, final AdError error) {
                                    String errorCode = "errorCode(" + error.getCode() + ") : " + error.getMessage();
                                    Log.w(TAG, "onAdFailedToLoad() : " + errorCode);
                                }
                                @Override
                                public void onAdLoaded(final Ad arg0, final AdProperties arg1) {
                                    // Set before the check so the setShow call reached below finds
                                    // a loaded ad and makes the container visible.
                                    mRequestDone = true;
                                    // Shows the banner with its close button on the first successful
                                    // load if a show was requested earlier and not closed since.
                                    if (mHaveShowBanner && mCanShow) {

                                        showBannerAd();
                                        mCloseBtn.setVisibility(View.VISIBLE);
                                        mHaveShowBanner = false;
                                    }

                                }
                                @Override public void onAdCollapsed(final Ad arg0) {
                                }
                                @Override public void onAdDismissed(final Ad ad) {
                                }
                            }
        );
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mScreenWidth > mScreenHeight) {
            if (mScreenWidth > AD_BANNER_WIDTH_MAX) {
            }
        } else {
            if (mScreenHeight > AD_BANNER_WIDTH_MAX) {
            }
        }
        // Container width is the ad width in dp converted to pixels. Gravity and margins come from
        // mPosition, and the right-anchored and bottom-anchored cases use rightMargin and
        // bottomMargin so the shift moves away from that edge.
        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(dpToPx(amazonWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (mPosition) {
            case POS_LEFT_TOP:
                lp3.gravity = Gravity.LEFT | Gravity.TOP;
                lp3.leftMargin = mHShift;
                lp3.topMargin = mVShift;
                break;
            case POS_MID_TOP:
                lp3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                lp3.leftMargin = mHShift;
                lp3.topMargin = mVShift;
                break;
            case POS_RIGHT_TOP:
                lp3.gravity = Gravity.RIGHT | Gravity.TOP;
                lp3.rightMargin = mHShift;
                lp3.topMargin = mVShift;
                break;
            case POS_LEFT_MID:
                lp3.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                lp3.leftMargin = mHShift;
                lp3.topMargin = mVShift;
                break;
            case POS_MID_MID:
                lp3.gravity = Gravity.CENTER;
                lp3.leftMargin = mHShift;
                lp3.topMargin = mVShift;
                break;
            case POS_MID_RIGHT:
                lp3.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                lp3.rightMargin = mHShift;
                lp3.topMargin = mVShift;
                break;
            case POS_LEFT_BOTTOM:
                lp3.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp3.leftMargin = mHShift;
                lp3.bottomMargin = mVShift;
                break;
            case POS_MID_BOTTOM:
                lp3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                lp3.leftMargin = mHShift;
                lp3.bottomMargin = mVShift;
                break;
            case POS_RIGHT_BOTTOM:
                lp3.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                lp3.rightMargin = mHShift;
                lp3.bottomMargin = mVShift;
                break;
            default:
                lp3.gravity = Gravity.LEFT | Gravity.TOP;
                lp3.rightMargin = mHShift;
                lp3.bottomMargin = mVShift;
        }
        mFinalLayout = new RelativeLayout(mActivity);
        mFinalLayout.removeAllViewsInLayout();
        mFinalLayout.addView(mAdView, lp2);
        mFinalLayout.addView(mCloseBtn, lp);
        // The container is attached over the activity's existing content, then flagged ready.
        mActivity.addContentView(mFinalLayout, lp3);
        mInitComplete = true;

        timer = new Timer();
        // First request comes after one second, then every mIntervalTime ms on the Timer's own
        // thread; the container starts hidden until an ad loads and a show is requested.
        timer.schedule(new RequestTask(), 1000, mIntervalTime);
        mFinalLayout.setVisibility(View.GONE);
    }

    /**
     * Each call starts an independent countdown whose ticks are ignored. When it finishes, the
     * banner is shown again only if closeBannerAd has not cleared mCanShow in the meantime.
     */
    public void StartReviewTimer() {
        CountDownTimer mTimer = new CountDownTimer(mReviewTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (mCanShow) {
                    setShow(true);
                    RealShow();
                }
            }
        };
        mTimer.start();
    }

    /**
     * Called from the Timer thread, so the load is posted to the UI thread where the ad view
     * lives; each load uses default targeting options.
     */
    final void request() {
        if (mAdView != null)
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    mAdView.loadAd(new AdTargetingOptions());
                }
            });
    }

    public class RequestTask extends TimerTask {
        public void run() {
            request();
        }
    }

    @Override
    public void closeBannerAd() {
        // Clearing mCanShow stops onAdLoaded and any running review timer from showing the banner
        // again.
        mCanShow = false;
        this.setShow(false);
    }

    @Override
    public void onPause() {
        if (timer != null && mAdView != null) {
            // The cancelled timer stays referenced so the null check in onResume passes and the
            // timer can be replaced there.
            this.timer.cancel();
        }
    }

    @Override
    public void onResume() {
        if (timer != null && mAdView != null) {
            // a cancelled Timer cannot be reused, so start a fresh one
            timer.cancel();
            timer = new Timer();
            timer.schedule(new RequestTask(), 1000, mIntervalTime);
        }
    }
}
