// Stand-in for the Cyleren ad SDK (mobi.cyleren.android.ads), not served on Maven Central: thrown
// when a banner cannot be placed.
package mobi.cyleren.android.ads;

public class u extends Exception {
	public u(String message) {
		super(message);
	}
}
