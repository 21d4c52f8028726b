// Stand-in for the Vungle SDK (com.vungle.warren.Banners): banner loading. Every load answers no
// fill (LoadAdCallback.onError on the main thread), so no banner can play.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public final class Banners {
    private Banners() {
    }

    /**
     * config is never read here, while the real SDK loads the banner at the size the config names.
     */
    public static void loadBanner(final String placementId, BannerAdConfig config, final LoadAdCallback callback) {
        if (callback == null) {
            return;
        }
        Vungle.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!Vungle.isInitialized()) {
                    callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED, "Vungle is not initialized"));
                } else {
                    callback.onError(placementId, new VungleException(VungleException.NO_SERVE, "No ad available"));
                }
            }
        });
    }

    /** True when a loaded banner of [placementId] can play at [size]; none is ever loaded. */
    public static boolean canPlayAd(String placementId, AdConfig.AdSize size) {
        return false;
    }

    /** The banner view of a loaded placement; null when nothing was loaded. */
    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        return null;
    }
}
