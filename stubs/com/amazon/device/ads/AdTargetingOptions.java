// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads): targeting for one ad load.
package com.amazon.device.ads;

public class AdTargetingOptions {
}
