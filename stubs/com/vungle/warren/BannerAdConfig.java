// Stand-in for the Vungle SDK (com.vungle.warren.BannerAdConfig): the settings of a banner load
// (size, sound).
package com.vungle.warren;

public class BannerAdConfig extends AdConfig {
    public BannerAdConfig() {
        setAdSize(AdSize.BANNER);
    }
}
