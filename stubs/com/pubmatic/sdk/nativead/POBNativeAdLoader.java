// Stand-in for the PubMatic OpenWrap SDK (com.pubmatic.sdk.nativead.POBNativeAdLoader): loads a
// native ad of one slot (publisher, profile, unit, template). loadAd answers no fill:
// onFailedToLoad on the main thread.
package com.pubmatic.sdk.nativead;

import android.content.Context;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBError;

public class POBNativeAdLoader {
    private final Context context;
    private final String publisherId;
    private final int profileId;
    private final String adUnitId;
    private final POBNativeTemplateType templateType;
    private POBNativeAdLoaderListener listener;
    private Runnable pending;

    public POBNativeAdLoader(Context context, String publisherId, int profileId, String adUnitId, POBNativeTemplateType templateType) {
        this.context = context;
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.adUnitId = adUnitId;
        this.templateType = templateType;
    }

    public void setListener(POBNativeAdLoaderListener listener) {
        this.listener = listener;
    }

    /**
     * Context, publisher, profile and template type are stored but never read in this stub; only a
     * null ad unit changes the error, to INVALID_REQUEST.
     */
    public void loadAd() {
        if (pending != null) {
            OpenWrapSDK.cancel(pending);
        }
        final POBError error = adUnitId == null
                ? new POBError(POBError.INVALID_REQUEST, "Ad unit id missing")
                : new POBError(POBError.NO_ADS_AVAILABLE, "No ads available");
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                POBNativeAdLoaderListener l = listener;
                if (l != null) {
                    l.onFailedToLoad(POBNativeAdLoader.this, error);
                }
            }
        };
        OpenWrapSDK.post(pending);
    }

    public void destroy() {
        if (pending != null) {
            OpenWrapSDK.cancel(pending);
            pending = null;
        }
        listener = null;
    }
}
