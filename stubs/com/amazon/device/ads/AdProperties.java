// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads): what a loaded ad reports about itself.
package com.amazon.device.ads;

public class AdProperties {
}
