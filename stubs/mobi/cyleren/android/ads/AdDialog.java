// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: a dialog
// that holds a loaded overlay ad.
package mobi.cyleren.android.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class AdDialog extends Dialog {
	public AdDialog(Context context, View adView) {
		super(context);
		setContentView(adView);
	}
}
