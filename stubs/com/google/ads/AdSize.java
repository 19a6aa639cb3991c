// Stand-in for the older Google AdMob Ads SDK (com.google.ads): the banner size the ad host asks an
// adapter for.
package com.google.ads;

/**
 * This class is empty, unlike the real one, which has sizes such as BANNER.
 */
public class AdSize {
}
