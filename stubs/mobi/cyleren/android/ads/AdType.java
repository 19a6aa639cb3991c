// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: how a
// CylerenAd is shown (OVERLAY; otherwise in the full-screen ad activity).
package mobi.cyleren.android.ads;

public enum AdType {
	OVERLAY
}
