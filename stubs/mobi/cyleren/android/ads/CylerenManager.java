// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: the
// app-wide ad manager: keeps its settings (the store front, e; where ads show, a(c)), places banners in a
// container, and shows a zone's interstitial as a CylerenAd in the full-screen ad activity.
package mobi.cyleren.android.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CylerenManager {
	private static final String TAG = "CylerenManager";
	/** Request code of the full-screen ad activity, as CylerenAd starts it. */
	private static final int AD_REQUEST = 888;
	private static CylerenManager instance;

	private Context context;
	private final Bundle config = new Bundle();
	private String showAt;

	public static synchronized CylerenManager a(Context context) {
		if (instance == null) {
			instance = new CylerenManager();
		}
		instance.context = context;
		return instance;
	}

	/** Sets the store front that ad requests carry ("sf"). */
	public void e(String storeFront) {
		config.putString("sf", storeFront);
	}

	public void a(c where) {
		if (where == c.IN) {
			showAt = "mid";
		}
	}

	public Bundle getConfig() {
		return config;
	}

	public Bundle getAdParams() {
		return new Bundle(config);
	}

	public String getShowAt() {
		return showAt;
	}

	public void reportError(Exception e, String where) {
		Log.w(TAG, where, e);
	}

	/** Shows the zone's ad; an interstitial opens the full-screen ad activity. */
	public void a(String zoneId, d type) {
		CylerenAd ad = new CylerenAd();
		ad.setZoneId(zoneId);
		ad.show(context);
	}

	/** Closes the full-screen ad activity if it is open. */
	public void b(Activity activity) {
		activity.finishActivity(AD_REQUEST);
	}

	/** Places a banner for the zone in the container and returns its controller. */
	public aa a(String zoneId, ViewGroup container) throws u {
		if (zoneId == null || zoneId.trim().equals("")) {
			throw new u("no zone id");
		}
		View adView = new View(container.getContext());
		adView.setBackgroundColor(Color.DKGRAY);
		container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (50 * container.getResources().getDisplayMetrics().density)));
		return new aa(adView);
	}
}
