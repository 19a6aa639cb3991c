/*
 * Drives the adapter as a mediation host would, under Robolectric, recording every listener
 * callback into one shared list so the test can check their order once the banner and interstitial
 * requests are done.
 */
package com.google.ads.mediation.cyleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.cyleren.android.ads.CylerenAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The adapter as the ad host drives it: request a banner, request and show an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class CylerenAdapterTest {
	/**
	 * Shared by all recorders, so banner and interstitial callbacks interleave in call order.
	 */
	private final List<String> calls = new ArrayList<>();

	/** A listener of the given type that records the callbacks it gets. */
	private <T> T recorder(Class<T> type) {
		// The proxy logs each call's method name, plus its second argument when there is one, such
		// as the error code after onFailedToReceiveAd.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> calls.add(method.getName() + (args.length > 1 ? " " + args[1] : ""))));
	}

	@Test
	public void answersTheHostsBannerAndInterstitialRequests() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CylerenAdapter adapter = new CylerenAdapter();
		CylerenAdapterServerParameters parameters = new CylerenAdapterServerParameters();
		MediationAdRequest request = new MediationAdRequest(null, null);

		// no zone: the host hears there is no fill
		adapter.requestBannerAd(recorder(MediationBannerListener.class), activity, parameters, new AdSize(), request, null);
		// With a zone set, the same banner request succeeds and places a WebView first in the
		// banner view.
		parameters.ZoneID = "zone1";
		adapter.requestBannerAd(recorder(MediationBannerListener.class), activity, parameters, new AdSize(), request, null);
		assertTrue(((ViewGroup) adapter.getBannerView()).getChildAt(0) instanceof WebView);

		adapter.requestInterstitialAd(recorder(MediationInterstitialListener.class), activity, parameters, request, null);
		adapter.showInterstitial();
		// Expected order: the zoneless banner fails, the zoned banner and the interstitial are
		// received, and showing presents the screen.
		assertEquals(Arrays.asList("onFailedToReceiveAd NO_FILL", "onReceivedAd", "onReceivedAd", "onPresentScreen"), calls);
		// Showing the interstitial starts the ad manager activity.
		assertEquals(CylerenAdManager.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
		adapter.destroy();
	}
}
