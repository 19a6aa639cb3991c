// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: an ad
// loaded for the zone in its parameters: a plain placeholder web view, or no fill without a zone.
// Nothing is fetched.
package mobi.cyleren.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class OverlayAd {
	private final Context context;
	private final Bundle params;
	private final AdLoadListener listener;
	private WebView view;

	public OverlayAd(Context context, Bundle params, AdLoadListener listener) {
		this.context = context;
		this.params = params;
		this.listener = listener;
	}

	public void load() {
		listener.showProgressBar();
		String zoneId = params.getString("zoneId");
		if (zoneId == null || zoneId.trim().equals("") || zoneId.equals("null")) {
			listener.onNoFill();
			return;
		}
		view = new WebView(context);
		view.setBackgroundColor(Color.DKGRAY);
		view.setVisibility(View.GONE);
		listener.onLoadSuccess(view);
	}

	public void show() {
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}
}
