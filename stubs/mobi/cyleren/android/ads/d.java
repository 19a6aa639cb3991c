// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: the kind
// of ad the manager shows for a zone.
package mobi.cyleren.android.ads;

public enum d {
	INTERSTITIAL
}
