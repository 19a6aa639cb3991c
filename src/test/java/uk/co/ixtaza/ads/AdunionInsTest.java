package uk.co.ixtaza.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import mobi.cyleren.android.ads.CylerenAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		JoyAdProperty.setReadContext(activity);
	}

	@After
	public void tearDown() {
		AdunionIns.GetInstance(activity).DestroyAd();
		if (server != null) {
			server.stop(0);
		}
	}

	/** The priority server on loopback, at the PRIORITY_URL of default.properties. */
	private void servePriority(String json) throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
		server.createContext("/priority", exchange -> {
			exchange.getRequestBody().readAllBytes();
			byte[] body = json.getBytes(StandardCharsets.UTF_8);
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
		return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
	}

	private static int gravity(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	@Test
	public void failedFetchStoresNoTypes() {
		// nothing listens on the priority port: the first run stores no types
		assertFalse(loadPriority());
		assertEquals("", JoyAdPriorityPref.getBannerType("ad_id_type"));
	}

	@Test
	public void fetchedTypesPickCylerenForBannerAndInterstitial() throws Exception {
		servePriority("{\"initdata\":{\"haveSupport\":\"1\"},"
				+ "\"showdata\":{\"ad_id_type\":\"cyleren\",\"interstitial_id_type\":\"cyleren\"}}");
		loadPriority();
		assertEquals("cyleren", JoyAdPriorityPref.getBannerType("ad_id_type"));
		assertEquals("cyleren", JoyAdPriorityPref.getInterstitialType("interstitial_id_type"));
		assertEquals("1", JoyAdPriorityPref.getInitData("haveSupport"));

		AdunionIns ads = AdunionIns.GetInstance(activity);
		ads.ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP); // message 13
		ViewGroup banner = bannerLayout();
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(banner));
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(1, ((ViewGroup) banner.getChildAt(0)).getChildCount()); // the ad placed in it
		ads.CloseBannerAd();
		assertEquals(View.GONE, banner.getVisibility());

		ads.InitAds();
		ads.ShowAds();
		assertEquals(CylerenAdManager.class.getName(),
				shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}
}
