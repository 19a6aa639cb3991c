/*
 * Exercises the ad layer under Robolectric: fetching ad priorities from a loopback HTTP server,
 * showing and closing banners through AdunionIns, and setting up each banner adapter directly.
 * Tests that need a request to go out sleep past the banner's first request and then run the main
 * looper, and each test ends with DestroyAd called for the activity and any server stopped.
 */
package uk.co.ixtaza.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

import mobi.cyleren.android.ads.CylerenAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import uk.co.ixtaza.ads.bannerads.JoyBannerAdAdapter;
import uk.co.ixtaza.ads.bannerads.JoyBannerAdAdmob;
import uk.co.ixtaza.ads.bannerads.JoyBannerAdAmazon;
import uk.co.ixtaza.ads.bannerads.JoyBannerAdCyleren;

import uk.co.ixtaza.ads.mix.JoyAdPriorityPref;
import uk.co.ixtaza.ads.mix.JoyAdProperty;

/** Banners and interstitials of the configured network, through AdunionIns as GameMessageHandler and GLGame call it. */
@RunWith(RobolectricTestRunner.class)
public class AdunionInsTest {
	private Activity activity;
	private HttpServer server;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Ad properties are read through this activity, so it must be set before any test reads
		// them.
		JoyAdProperty.setReadContext(activity);
	}

	@After
	public void tearDown() {
		AdunionIns.GetInstance(activity).DestroyAd();
		// Only tests that served priorities start a server.
		if (server != null) {
			server.stop(0);
		}
	}

	/** The priority server on loopback, at the PRIORITY_URL of default.properties. */
	private void servePriority(String json) throws Exception {
		// Backlog 0 leaves the queue length to the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
		server.createContext("/priority", exchange -> {
			// The request body is drained before the reply is written.
			exchange.getRequestBody().readAllBytes();
			byte[] body = json.getBytes(StandardCharsets.UTF_8);
			// The reply has a known length, so the client reads exactly the JSON body.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	private boolean loadPriority() {
		return JoyAdPriorityPref.loadAdPriority(activity, JoyAdProperty.get("PRIORITY_URL"));
	}

	/** The banner's layout, the last view added to the activity's content. */
	private ViewGroup bannerLayout() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Relies on each banner adding its layout last to the content view.
		return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
	}

	private static int gravity(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	/** Waits past a banner's first request (1 s after setup) and runs the load it posts. */
	private static void awaitFirstRequest() throws InterruptedException {
		Thread.sleep(1500);
		// Running the main looper executes what the banner posted during the sleep.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void failedFetchStoresNoTypes() {
		// nothing listens on the priority port: the first run stores no types
		assertFalse(loadPriority());
		// No banner type is stored after a failed fetch.
		assertEquals("", JoyAdPriorityPref.getBannerType("ad_id_type"));
	}

	@Test
	public void withoutAConfiguredAddressTheDeviceIdsGoOverHttps() {
		Properties props = JoyAdProperty.get();
		String url = props.getProperty("PRIORITY_URL");
		// Blanking the address in the shared properties and restoring it in finally keeps later
		// tests on the loopback URL.
		props.setProperty("PRIORITY_URL", "");
		try {
			loadPriority();
		} finally {
			props.setProperty("PRIORITY_URL", url);
		}
		List<ShadowLog.LogItem> posts = ShadowLog.getLogsForTag("post");
		// The last line logged under tag post shows the request going to an https address.
		assertTrue(posts.get(posts.size() - 1).msg.startsWith("Uri : https://"));
	}

	@Test
	public void fetchedTypesPickCylerenForBannerAndInterstitial() throws Exception {
		// The initdata and showdata sections fill the init, banner and interstitial lookups
		// checked below.
		servePriority("{\"initdata\":{\"haveSupport\":\"1\"},"
				+ "\"showdata\":{\"ad_id_type\":\"cyleren\",\"interstitial_id_type\":\"cyleren\"}}");
		loadPriority();
		assertEquals("cyleren", JoyAdPriorityPref.getBannerType("ad_id_type"));
		assertEquals("cyleren", JoyAdPriorityPref.getInterstitialType("interstitial_id_type"));
		assertEquals("1", JoyAdPriorityPref.getInitData("haveSupport"));

		AdunionIns ads = AdunionIns.GetInstance(activity);
		ads.ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP); // message 13
		ViewGroup banner = bannerLayout();
		// POS_MID_TOP places the banner layout at the top, centred.
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(banner));
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(1, ((ViewGroup) banner.getChildAt(0)).getChildCount()); // the ad placed in it
		ads.CloseBannerAd();
		// After closing, the same layout reports GONE.
		assertEquals(View.GONE, banner.getVisibility());

		ads.InitAds();
		ads.ShowAds();
		// With the fetched interstitial type, showing starts the ad manager activity.
		assertEquals(CylerenAdManager.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void aFreshBannerIsSetUpWhateverItsType() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (JoyBannerAdAdapter banner : new JoyBannerAdAdapter[] { new JoyBannerAdAdmob(), new JoyBannerAdAmazon(),
				new JoyBannerAdCyleren() }) {
			// The count is taken afresh per adapter, so each setup must add exactly one view to
			// the content.
			int views = content.getChildCount();
			banner.intiBannerAd(activity, JoyBannerAdPosition.POS_MID_TOP, "start");
			assertEquals(views + 1, content.getChildCount());
			banner.releaseBannerAd();
		}
	}

	@Test
	public void aBannerShownAfterItsAdLoadedShowsItsCloseButton() throws Exception {
		// Only the first two banner adapters are checked here.
		JoyBannerAdAdapter[] banners = { new JoyBannerAdAdmob(), new JoyBannerAdAmazon() };
		ViewGroup[] layouts = new ViewGroup[banners.length];
		for (int i = 0; i < banners.length; i++) {
			banners[i].intiBannerAd(activity, JoyBannerAdPosition.POS_MID_TOP, "banner");
			// Each layout is taken right after its setup, while it is still the last content
			// child.
			layouts[i] = bannerLayout();
		}
		// Both banners share one wait, so their first requests have run before either is shown.
		awaitFirstRequest();
		for (int i = 0; i < banners.length; i++) {
			banners[i].showBannerAd();
			assertEquals(View.VISIBLE, layouts[i].getVisibility());
			assertEquals(View.VISIBLE, layouts[i].getChildAt(1).getVisibility()); // the close button
			banners[i].releaseBannerAd();
		}
	}

	@Test
	public void resumeWithoutAPauseLeavesOneTimerRequestingAds() throws Exception {
		JoyBannerAdAdmob banner = new JoyBannerAdAdmob();
		banner.intiBannerAd(activity, JoyBannerAdPosition.POS_MID_TOP, "banner");
		banner.onResume(); // as at the activity's start, with no pause before
		awaitFirstRequest();
		banner.releaseBannerAd();
		// Only one request new ad log in 1.5 s shows the resume did not start a second timer.
		assertEquals(1, ShadowLog.getLogsForTag("JoyBannerAdAdmob").stream()
				.filter(log -> log.msg.equals("request new ad")).count());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void pixelsConvertToDpByTheDensity() {
		JoyBannerAdAdmob banner = new JoyBannerAdAdmob();
		banner.intiBannerAd(activity, JoyBannerAdPosition.POS_MID_TOP, "banner");
		banner.releaseBannerAd();
		// xhdpi is density 2, so 100 px is 50 dp.
		assertEquals(50, banner.pxToDp(100));
	}
}
