/*
 * Connects the older AdMob mediation banner and interstitial interfaces to the ad SDK's OverlayAd
 * and CylerenAd classes. Each request copies the server ZoneID, the publisher's extras, and the
 * request's birthday and gender into a Bundle of short keys. It then hands that Bundle to an
 * OverlayAd, whose AdLoadListener reports the outcome to the mediation listener kept in a field. A
 * loaded banner is wrapped in a FrameLayout for getBannerView, and a JavaScript bridge reports
 * clicks; an interstitial only signals readiness, and showInterstitial later builds a CylerenAd
 * from the saved zone. Broadcast receivers registered on the activity turn the SDK's present and
 * dismiss broadcasts into listener calls, and destroy clears the SDK's cached preferences and file
 * and unregisters any receiver still held.
 */
package com.google.ads.mediation.cyleren;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;

import java.io.File;

import mobi.cyleren.android.ads.AdLoadListener;
import mobi.cyleren.android.ads.AdOrientation;
import mobi.cyleren.android.ads.OverlayAd;
import mobi.cyleren.android.ads.CylerenAd;

/**
 * The fields are package-private so the inner receiver and bridge classes can read and reset them,
 * calling back through CylerenAdapter.this.
 */
public final class CylerenAdapter implements MediationBannerAdapter<CylerenAdapterExtras, CylerenAdapterServerParameters>,
        MediationInterstitialAdapter<CylerenAdapterExtras, CylerenAdapterServerParameters> {
    MediationBannerListener bannerListener;
    /**
     * When both listeners are set, DismissScreenNotifier reports to this one and ignores
     * bannerListener.
     */
    MediationInterstitialListener interstitialListener;
    /**
     * Stays null until a banner load reports a non-null view, so getBannerView returns null before
     * then.
     */
    FrameLayout wrappedAdView;
    /**
     * Holds the activity from the latest request of either kind; destroy, showInterstitial and
     * both receivers use it.
     */
    Activity activity;
    /**
     * Non-null exactly while registered: each unregister below also sets the field to null, so
     * destroy and onReceive never unregister the same receiver twice.
     */
    DismissScreenNotifier dismissScreenNotifier;
    PresentScreenNotifier presentScreenNotifier;
    /**
     * Set only by requestInterstitialAd, so showInterstitial relies on an earlier interstitial
     * request.
     */
    private String zoneId;
    private static final String MEDIATION_ADAPTER_VERSION = "MD-AN-1.0.3";

    @Override
    public Class<CylerenAdapterExtras> getAdditionalParametersType()
    {
        return CylerenAdapterExtras.class;
    }

    @Override
    public Class<CylerenAdapterServerParameters> getServerParametersType()
    {
        return CylerenAdapterServerParameters.class;
    }

    @Override
    public void requestBannerAd(final MediationBannerListener listener, final Activity activity,
            CylerenAdapterServerParameters serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest,
            CylerenAdapterExtras cylerenAdapterExtras)
    {
        Log.d("cyleren", "Cyleren Mediation Adapter Version : " + MEDIATION_ADAPTER_VERSION);
        // An empty extras object has every field null, so each optional key below is simply
        // skipped.
        if (cylerenAdapterExtras == null)
        {
            cylerenAdapterExtras = new CylerenAdapterExtras();
        }
        this.activity = activity;
        this.bannerListener = listener;
        Bundle bundle = new Bundle();
        // String concatenation sends a null ZoneID as the text "null" instead of leaving the key
        // out.
        bundle.putString("zoneId", "" + serverParameters.ZoneID);

        int versionCode = Build.VERSION.SDK_INT;
        // Test device IDs are attached only on API 9 and above, and only when the array is
        // non-null with at least one entry; each ID is also logged.
        if (versionCode >= Build.VERSION_CODES.GINGERBREAD
                && (cylerenAdapterExtras.getDeviceIDs() != null && cylerenAdapterExtras.getDeviceIDs().length > 0))
        {
            for (String deviceIDs : cylerenAdapterExtras.getDeviceIDs())
            {
                Log.i("google", "Test devices are " + deviceIDs);
            }
            bundle.putStringArray("deviceIds", cylerenAdapterExtras.getDeviceIDs());
        }
        // TextUtils.isEmpty treats null and "" alike, so neither adds an "em" key; the same check
        // guards "sf", "ag", "ci" and "co".
        if (!TextUtils.isEmpty(cylerenAdapterExtras.getEmail()))
        {
            bundle.putString("em", cylerenAdapterExtras.getEmail());
        }
        bundle.putString("partnerid", "2987");
        if (!TextUtils.isEmpty(cylerenAdapterExtras.getStoreFrontId()))
        {
            bundle.putString("sf", cylerenAdapterExtras.getStoreFrontId());
        }
        if (mediationAdRequest.getBirthday() != null)
        {
            // The birthday is sent as Date.toString() text, not in a fixed numeric pattern.
            bundle.putString("dob", mediationAdRequest.getBirthday().toString());
        }
        if (!TextUtils.isEmpty(cylerenAdapterExtras.getAge()))
        {
            bundle.putString("ag", cylerenAdapterExtras.getAge());
        }
        // MALE, FEMALE and UNKNOWN map to "male", "female" and "unknown"; any other value leaves
        // "gn" unset.
        if (mediationAdRequest.getGender() != null)
        {
            if(mediationAdRequest.getGender()== AdRequest.Gender.MALE)
            {
                bundle.putString("gn","male");  
            }
            else if(mediationAdRequest.getGender()== AdRequest.Gender.FEMALE)
            {
                bundle.putString("gn","female");
            }
            else if (mediationAdRequest.getGender() == AdRequest.Gender.UNKNOWN)
            {
                bundle.putString("gn","unknown");
            }
            
        }
        if (!TextUtils.isEmpty(cylerenAdapterExtras.getCity()))
        {
            bundle.putString("ci", cylerenAdapterExtras.getCity());
        }
        if (!TextUtils.isEmpty(cylerenAdapterExtras.getCountry()))
        {
            bundle.putString("co", cylerenAdapterExtras.getCountry());
        }
        // The banner sends "cf" as "1" and adds "refreshInterval" and "renderAd"; the interstitial
        // request sends "cf" as "2" and neither of the other two keys.
        bundle.putString("cf", "1");
        bundle.putString("showAt", "inapp");
        bundle.putString("refreshInterval","yes");

        bundle.putBoolean("renderAd", true);
        final OverlayAd overLayAd = new OverlayAd(activity, bundle,new AdLoadListener()
        {
            @Override
            public void showProgressBar()
            {
            }
            @Override
            public void onLoadSuccess(View view)
            {
            	// Only a non-null view is wrapped and reported; with null, no listener callback is
            	// made from here.
            	if(view != null)
            	{
            		wrappedAdView = new FrameLayout(activity);
            		((WebView)view).addJavascriptInterface(new ClickCallback(activity),"MediationAdapterInterface");
            		wrappedAdView.addView(view);
            		// The wrapper is built before the listener hears of the ad, so a getBannerView
            		// call made in response already returns it.
            		bannerListener.onReceivedAd(CylerenAdapter.this);
            	}
            }
            @Override
            public void onLoadFailure()
            {
                    // Load failure maps to NETWORK_ERROR here, while the interstitial path maps it
                    // to INTERNAL_ERROR.
                    bannerListener.onFailedToReceiveAd(CylerenAdapter.this, AdRequest.ErrorCode.NETWORK_ERROR);
            }

            @Override
            public void onNoFill()
            {
                    bannerListener.onFailedToReceiveAd(CylerenAdapter.this, AdRequest.ErrorCode.NO_FILL);
            }

            @Override
            public void TimeOutOccured()
            {
            }
        });
        overLayAd.load();
        // show() follows load() at once, in the same call, rather than from onLoadSuccess.
        overLayAd.show();
    }

    /**
     * MODE_MULTI_PROCESS exists only from API 11, hence the lint suppression and the SDK branch;
     * both branches clear the same two preference files.
     */
    @SuppressLint({ "InlinedApi", "NewApi" })
    @Override
    public void destroy()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            SharedPreferences sp = activity.getSharedPreferences("cyleren_cached_ad",Context.MODE_MULTI_PROCESS);
            SharedPreferences sp1 = activity.getSharedPreferences("cyleren_gp_preference",Context.MODE_MULTI_PROCESS);
            // commit() writes synchronously, and its boolean result is ignored.
            sp.edit().clear().commit();
            sp1.edit().clear().commit();
        }
        else 
        {
            SharedPreferences sp = activity.getSharedPreferences("cyleren_cached_ad",Context.MODE_PRIVATE);
            SharedPreferences sp1 = activity.getSharedPreferences("cyleren_gp_preference",Context.MODE_PRIVATE);
            sp.edit().clear().commit();
            sp1.edit().clear().commit();
        }
        // The cached file lives in the app's private files directory; a missing file is skipped,
        // and the result of delete() is ignored.
        File f = new File(activity.getFilesDir(), "getAdFile.txt");
        if (f.exists())
        {
            f.delete();
        }
        // Receivers may already have unregistered themselves in onReceive, which left these fields
        // null; the null checks prevent a second unregister, which Android rejects with an
        // exception.
        if (presentScreenNotifier != null)
        {
            activity.unregisterReceiver(presentScreenNotifier);
            presentScreenNotifier = null;
        }
        if (dismissScreenNotifier != null)
        {
            activity.unregisterReceiver(dismissScreenNotifier);
            dismissScreenNotifier = null;
        }
    }

    @Override
    public View getBannerView()
    {
        return wrappedAdView;
    }

    /**
     * Same targeting keys as the banner path, plus orientation, but the load only reports
     * readiness; nothing is shown until showInterstitial.
     */
    @Override
    public void requestInterstitialAd(MediationInterstitialListener listener, final Activity activity,
            CylerenAdapterServerParameters serverParameters, MediationAdRequest mediationAdRequest,
            CylerenAdapterExtras cylerenAdapterExtras)
    {
      Log.d("cyleren", "Cyleren Mediation Adapter Version : " + MEDIATION_ADAPTER_VERSION);

        // Both receivers are registered before loading and only when none is held, so repeated
        // requests do not stack duplicate registrations.
        if (dismissScreenNotifier == null)
        {
           dismissScreenNotifier = new DismissScreenNotifier();
           activity.registerReceiver(dismissScreenNotifier, new IntentFilter("mobi.cyleren.ad.dismiss_screen"));
        }
        if (presentScreenNotifier == null)
        {
            presentScreenNotifier = new PresentScreenNotifier();
            activity.registerReceiver(presentScreenNotifier, new IntentFilter("mobi.cyleren.ad.present_screen"));
        }
        if (cylerenAdapterExtras == null)
        {
            cylerenAdapterExtras = new CylerenAdapterExtras();
        }
        this.activity = activity;
        this.interstitialListener = listener;
        // The zone is kept because showInterstitial builds a separate CylerenAd that needs it.
        zoneId = serverParameters.ZoneID;
        Bundle bundle = new Bundle();
        bundle.putString("zoneId", "" + zoneId);

        int versionCode = Build.VERSION.SDK_INT;
        if (versionCode >= Build.VERSION_CODES.GINGERBREAD
                && (cylerenAdapterExtras.getDeviceIDs() != null && cylerenAdapterExtras.getDeviceIDs().length > 0))
        {
            for (String deviceIDs : cylerenAdapterExtras.getDeviceIDs())
            {
                Log.i("google", "Test devices are " + deviceIDs);
            }
            bundle.putStringArray("deviceIds", cylerenAdapterExtras.getDeviceIDs());
        }
        if (!TextUtils.isEmpty(cylerenAdapterExtras.getEmail()))
        {
            bundle.putString("em", cylerenAdapterExtras.getEmail());
        }
        bundle.putString("partnerid", "2987");
        if (!TextUtils.isEmpty(cylerenAdapterExtras.getStoreFrontId()))
        {
            bundle.putString("sf", cylerenAdapterExtras.getStoreFrontId());
        }
        if (mediationAdRequest.getBirthday() != null)
        {
            bundle.putString("dob", mediationAdRequest.getBirthday().toString());
        }
        if (!TextUtils.isEmpty(cylerenAdapterExtras.getAge()))
        {
            bundle.putString("ag", cylerenAdapterExtras.getAge());
        }
        if (mediationAdRequest.getGender() != null)
        {
            if(mediationAdRequest.getGender()== AdRequest.Gender.MALE)
            {
                bundle.putString("gn","male");  
            }
            else if(mediationAdRequest.getGender()== AdRequest.Gender.FEMALE)
            {
                bundle.putString("gn","female");
            }
            else if (mediationAdRequest.getGender() == AdRequest.Gender.UNKNOWN)
            {
                bundle.putString("gn","unknown");
            }
            
        }
        if (!TextUtils.isEmpty(cylerenAdapterExtras.getCity()))
        {
            bundle.putString("ci", cylerenAdapterExtras.getCity());
        }
        if (!TextUtils.isEmpty(cylerenAdapterExtras.getCountry()))
        {
            bundle.putString("co", cylerenAdapterExtras.getCountry());
        }

        // "adType" is set only for the interstitial.
        bundle.putString("showAt", "inapp");
        bundle.putString("adType", "getAd");
        bundle.putString("cf", "2");
        // LANDSCAPE sends "ro" as "l" and PORTRAIT as "p"; null or any other value leaves "ro"
        // unset.
        if (cylerenAdapterExtras.getAdOrientation() != null)
        {
            if (cylerenAdapterExtras.getAdOrientation() == AdOrientation.LANDSCAPE)
            {
                bundle.putString("ro", "l");
            }
            else if (cylerenAdapterExtras.getAdOrientation() == AdOrientation.PORTRAIT)
            {
                bundle.putString("ro", "p");
            }
        }
        // The OverlayAd is not kept in a field, and onLoadSuccess ignores the view, because
        // display goes through a new CylerenAd in showInterstitial.
        new OverlayAd(activity, bundle, new AdLoadListener()
        {

            @Override
            public void onLoadSuccess(View view)
            {
                    interstitialListener.onReceivedAd(CylerenAdapter.this);
            }

            @Override
            public void onLoadFailure()
            {
                    interstitialListener.onFailedToReceiveAd(CylerenAdapter.this, AdRequest.ErrorCode.INTERNAL_ERROR);
            }

            @Override
            public void showProgressBar()
            {
            }

            @Override
            public void onNoFill()
            {
                    interstitialListener.onFailedToReceiveAd(CylerenAdapter.this, AdRequest.ErrorCode.NO_FILL);
            }

            @Override
            public void TimeOutOccured()
            {
            }
        }).load();
    }

    /**
     * Each call builds a fresh CylerenAd from the zone and activity of the last interstitial
     * request, then reports onPresentScreen directly without waiting for the present_screen
     * broadcast.
     */
    @Override
    public void showInterstitial()
    {

        CylerenAd cylerenAd = new CylerenAd();
        cylerenAd.setZoneId(this.zoneId);
        cylerenAd.show(activity);
        if (interstitialListener != null)
        {
            interstitialListener.onPresentScreen(this);
        }
    }

    /**
     * Forwards the SDK's dismiss broadcast to the interstitial listener, or to the banner listener
     * if there is none, then unregisters itself; it therefore fires once per registration, and a
     * later banner click or interstitial request registers a new one.
     */
    class DismissScreenNotifier extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (interstitialListener != null)
            {
                    interstitialListener.onDismissScreen(CylerenAdapter.this);
            }
            else if (bannerListener != null)
            {
                    bannerListener.onDismissScreen(CylerenAdapter.this);
            }
            if (dismissScreenNotifier != null)
            {
                activity.unregisterReceiver(dismissScreenNotifier);
                dismissScreenNotifier = null;
            }
        }
    }

    /**
     * Acts only when an interstitial listener exists; otherwise it stays registered until destroy.
     */
    class PresentScreenNotifier extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (interstitialListener != null)
            {
                    interstitialListener.onPresentScreen(CylerenAdapter.this);
                    if (presentScreenNotifier != null)
                    {
                        activity.unregisterReceiver(presentScreenNotifier);
                        presentScreenNotifier= null;
                    }
            }
        }
    }

    class ClickCallback
    {
      Activity activity ;
      public ClickCallback(Activity acti)
      {
    	  activity = acti;
      }
      
        @JavascriptInterface
        public void sendClickNotification()
        {
            if (bannerListener != null)
            {
                    // A click is reported as onClick then onPresentScreen, and a dismiss receiver
                    // is registered if none is held so the later dismiss broadcast reaches a
                    // listener.
                    bannerListener.onClick(CylerenAdapter.this);
                    Log.i("ad","Present screen");
                    bannerListener.onPresentScreen(CylerenAdapter.this);
                    if (dismissScreenNotifier == null)
                    {
                        dismissScreenNotifier = new DismissScreenNotifier();
                        activity.registerReceiver(dismissScreenNotifier, new IntentFilter("mobi.cyleren.ad.dismiss_screen"));
                    }

            }
        }
    }
}
