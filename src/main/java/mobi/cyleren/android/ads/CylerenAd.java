package mobi.cyleren.android.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * An advertisement that is shown either as an overlay or in the full screen
 * ad activity.
 */
public class CylerenAd {

	AdDialog adDialog;
	String zoneId;
	Context context;
	OverlayAd overlayAd;
	AdClickReceiver clickReceiver;

	/**
	 * Displays the advertisement without a type, which opens it in the full
	 * screen ad activity.
	 * 
	 * @param context
	 *            Android activity for the advertisement to display on
	 */
	public void show(Context context) {
		this.context = context;
		showAd(context, null);
	}

	/**
	 * Displays the advertisement with the selected type
	 * 
	 * @param context
	 *            Android activity for the advertisement to display on
	 * @param type
	 *            Advertisement type; OVERLAY shows an overlay, anything else
	 *            opens the full screen ad activity
	 * 
	 */
	public void showAd(Context context, AdType type) {
		this.context = context;
		try {
			// With no config loaded, nothing is shown and no error is reported.
			if (CylerenManager.a(context).getConfig() != null) {
				Bundle data = CylerenManager.a(context).getAdParams();
				// The "" prefix turns an unset zone id into the text "null" instead of throwing.
				data.putString("zoneId", "" + this.zoneId);
				if (CylerenManager.a(context).getShowAt() != null) {
					data.putString("showAt",
							CylerenManager.a(context).getShowAt());
				} else {
					data.putString("showAt", "mid");
				}
				// adType is "overlay" for both paths; only the type argument chooses overlay or
				// full screen.
				data.putString("adType", "overlay");
				if (type == AdType.OVERLAY) {
					ProgressDialog progressDialog = new ProgressDialog(context);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					// Overlays are loaded once, without refreshing.
					data.putString("refreshInterval", "no");
					overlayAd = new OverlayAd(context, data, new OverlayCallback(this,progressDialog,context));
					overlayAd.load();

				} else {
					// The cast below fails with ClassCastException when context is not an
					// Activity; the catch reports it and nothing is shown.
					Intent myIntent = new Intent(context,
							CylerenAdManager.class);
					myIntent.putExtras(data);
					((Activity) context).startActivityForResult(myIntent, 888);
				}
			}
		} catch (Exception e) {
			CylerenManager.a(context).reportError(e,
					"overlay");
			e.printStackTrace();

		}
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public static class AdClickReceiver extends BroadcastReceiver {

		private CylerenAd owner;

		protected AdClickReceiver(CylerenAd owner) {
			this.owner = owner;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Clicks that open a browser leave the dialog up; any other click dismisses it if it
			// is still showing.
			if (!intent.hasExtra("browser")) {
				if (owner.adDialog != null && owner.adDialog.isShowing()) {
					owner.adDialog.dismiss();
				}
			}
		}
	}

}
