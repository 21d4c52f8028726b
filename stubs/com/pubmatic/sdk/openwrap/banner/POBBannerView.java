// Stand-in for the PubMatic OpenWrap SDK (com.pubmatic.sdk.openwrap.banner.POBBannerView): the
// banner view of the app's layouts. init names the slot (publisher, profile, unit, sizes);
// loadAd answers no fill: POBBannerViewListener.onAdFailed on the main thread.
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;

public class POBBannerView extends FrameLayout {

    /** The banner's events; each does nothing unless overridden. */
    public abstract static class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) {
        }

        public void onAdFailed(POBBannerView view, POBError error) {
        }

        public void onAdOpened(POBBannerView view) {
        }

        public void onAdClosed(POBBannerView view) {
        }

        public void onAdClicked(POBBannerView view) {
        }

        public void onAppLeaving(POBBannerView view) {
        }
    }

    private String publisherId;
    private int profileId;
    private String adUnitId;
    private POBAdSize[] adSizes;
    private POBBannerViewListener listener;
    private Runnable pending;

    public POBBannerView(Context context) {
        super(context);
    }

    public POBBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public POBBannerView(Context context, String publisherId, int profileId, String adUnitId, POBAdSize... adSizes) {
        super(context);
        init(publisherId, profileId, adUnitId, adSizes);
    }

    /**
     * Only stores the slot: publisher, profile and sizes are never read in this stub, and only a
     * null ad unit makes loadAd report an invalid request.
     */
    public void init(String publisherId, int profileId, String adUnitId, POBAdSize... adSizes) {
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.adUnitId = adUnitId;
        this.adSizes = adSizes;
    }

    public void setListener(POBBannerViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        cancelPending();
        final POBError error = adUnitId == null
                ? new POBError(POBError.INVALID_REQUEST, "Banner is not initialized")
                : new POBError(POBError.NO_ADS_AVAILABLE, "No ads available");
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                POBBannerViewListener l = listener;
                if (l != null) {
                    l.onAdFailed(POBBannerView.this, error);
                }
            }
        };
        OpenWrapSDK.post(pending);
    }

    public void destroy() {
        cancelPending();
        listener = null;
        removeAllViews();
    }

    private void cancelPending() {
        if (pending != null) {
            OpenWrapSDK.cancel(pending);
            pending = null;
        }
    }
}
