// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: the
// controller of a banner placed by CylerenManager: b() shows it, a() stops it, a(int) sets its refresh
// period in seconds.
package mobi.cyleren.android.ads;

import android.view.View;

public class aa {
	private final View adView;
	private int refreshSeconds;

	aa(View adView) {
		this.adView = adView;
	}

	public void a() {
		adView.setVisibility(View.GONE);
	}

	public void b() {
		adView.setVisibility(View.VISIBLE);
	}

	public void a(int seconds) {
		refreshSeconds = seconds;
	}
}
