// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: shows a
// CylerenAd's overlay in an AdDialog once it has loaded, with a progress dialog while it loads.
package mobi.cyleren.android.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

public class OverlayCallback implements AdLoadListener {
	private final CylerenAd owner;
	private final ProgressDialog progressDialog;
	private final Context context;

	public OverlayCallback(CylerenAd owner, ProgressDialog progressDialog, Context context) {
		this.owner = owner;
		this.progressDialog = progressDialog;
		this.context = context;
	}

	@Override
	public void showProgressBar() {
		progressDialog.show();
	}

	@Override
	public void onLoadSuccess(View view) {
		progressDialog.dismiss();
		view.setVisibility(View.VISIBLE);
		owner.adDialog = new AdDialog(context, view);
		owner.adDialog.show();
	}

	@Override
	public void onLoadFailure() {
		progressDialog.dismiss();
	}

	@Override
	public void onNoFill() {
		progressDialog.dismiss();
	}

	@Override
	public void TimeOutOccured() {
		progressDialog.dismiss();
	}
}
