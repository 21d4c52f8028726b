// Stand-in for the InMobi SDK (com.inmobi.ads.InMobiNative): a native ad of one placement. It
// never gets an ad: load answers no fill (onAdLoadFailed on the main thread), so the asset
// getters stay empty.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

public class InMobiNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final long placementId;
    private NativeAdEventListener listener;
    private VideoEventListener videoListener;
    private boolean destroyed;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public long getPlacementId() {
        return placementId;
    }

    public void setVideoEventListener(VideoEventListener listener) {
        this.videoListener = listener;
    }

    /**
     * Makes no request in this stub: the placement id is never sent, and each call posts the same
     * no-fill failure, which is skipped once destroy has run.
     */
    public void load() {
        final InMobiNative self = this;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                NativeAdEventListener l = listener;
                if (!destroyed && l != null) {
                    l.onAdLoadFailed(self, new InMobiAdRequestStatus(
                            InMobiAdRequestStatus.StatusCode.NO_FILL, "No fill"));
                }
            }
        });
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdDescription() {
        return null;
    }

    public String getAdIconUrl() {
        return null;
    }

    public String getAdCtaText() {
        return null;
    }

    public float getAdRating() {
        return 0f;
    }

    /** The ad's main view; without a loaded ad there is none. */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        return null;
    }

    /**
     * Does nothing in this stub, whereas the SDK reports the click and opens the ad's landing
     * page.
     */
    public void reportAdClickAndOpenLandingPage() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        videoListener = null;
    }
}
