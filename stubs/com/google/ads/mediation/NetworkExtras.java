// Stand-in for the older Google AdMob Ads SDK (com.google.ads.mediation): marks a network's extra
// request settings.
package com.google.ads.mediation;

public interface NetworkExtras {
}
