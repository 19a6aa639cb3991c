// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: where in
// the app an ad is shown.
package mobi.cyleren.android.ads;

public enum AdShowAt {
	START, IN, END
}
