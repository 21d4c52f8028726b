// Stand-in for the PubMatic OpenWrap SDK (com.pubmatic.sdk.nativead.POBNativeAd): a received
// native ad. The stand-in's loader never receives one; rendering one reports a render failure.
package com.pubmatic.sdk.nativead;

import android.view.View;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.nativead.views.POBNativeTemplateView;

public class POBNativeAd {
    private View adView;
    private boolean destroyed;

    POBNativeAd() {
    }

    /**
     * The template's title, description, icon and call-to-action views are never filled in this
     * stub; with a null listener, only the view is stored.
     */
    public void renderAd(POBNativeTemplateView templateView, final POBNativeAdListener listener) {
        adView = templateView;
        if (listener == null) {
            return;
        }
        final POBNativeAd self = this;
        OpenWrapSDK.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onAdRenderingFailed(self, new POBError(POBError.RENDER_ERROR, "No assets to render"));
                }
            }
        });
    }

    /** The view the ad was rendered into; null before renderAd. */
    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
        adView = null;
    }
}
