// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads), not served as a jar: an ad, as its
// listener receives it.
package com.amazon.device.ads;

public interface Ad {
}
