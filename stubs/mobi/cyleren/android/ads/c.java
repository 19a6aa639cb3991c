// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: the
// place in the app that the manager's next ad is for (IN: mid-game).
package mobi.cyleren.android.ads;

public enum c {
	IN
}
