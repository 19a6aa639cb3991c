// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: the
// full-screen ad activity; it shows a plain placeholder until it is closed.
package mobi.cyleren.android.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class CylerenAdManager extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View ad = new View(this);
		ad.setBackgroundColor(Color.DKGRAY);
		setContentView(ad);
	}
}
