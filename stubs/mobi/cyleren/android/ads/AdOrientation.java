// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: the
// orientation an interstitial is asked for.
package mobi.cyleren.android.ads;

public enum AdOrientation {
	LANDSCAPE, PORTRAIT
}
