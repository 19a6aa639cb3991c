// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: what an
// OverlayAd reports as it loads.
package mobi.cyleren.android.ads;

import android.view.View;

public interface AdLoadListener {
	void showProgressBar();

	void onLoadSuccess(View view);

	void onLoadFailure();

	void onNoFill();

	void TimeOutOccured();
}
