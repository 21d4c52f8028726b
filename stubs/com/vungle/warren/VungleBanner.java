// Stand-in for the Vungle SDK (com.vungle.warren.VungleBanner): the view of a banner that can
// play. This stand-in never hands one out (Banners.getBanner answers null).
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    private boolean lifeCycleManagementDisabled;
    private boolean destroyed;

    VungleBanner(Context context) {
        super(context);
    }

    public void disableLifeCycleManagement(boolean disable) {
        lifeCycleManagementDisabled = disable;
    }

    /**
     * This is empty here, while the real banner renders and starts its ad.
     */
    public void renderAd() {
    }

    public void destroyAd() {
        destroyed = true;
        removeAllViews();
    }
}
