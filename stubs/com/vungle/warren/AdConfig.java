// Stand-in for the Vungle SDK (com.vungle.warren.AdConfig): play settings of an ad and the ad
// sizes a banner can have.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        VUNGLE_DEFAULT,
        BANNER,
        BANNER_SHORT,
        BANNER_LEADERBOARD,
        VUNGLE_MREC
    }

    private AdSize adSize = AdSize.VUNGLE_DEFAULT;
    private boolean muted;

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}
