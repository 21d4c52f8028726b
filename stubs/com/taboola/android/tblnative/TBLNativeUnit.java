// Stand-in for the Taboola SDK (com.taboola.android.tblnative.TBLNativeUnit): one placement's
// recommendation request. fetchRecommendations answers no fill: onRecommendationsFailed on the
// main thread; clear cancels an answer still pending.
package com.taboola.android.tblnative;

import android.os.Handler;
import android.os.Looper;
import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.listeners.TBLNativeListener;

public class TBLNativeUnit {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final TBLNativePage page;
    private final String placementName;
    private final TBLPublisherInfo publisherInfo;
    private final TBLRequestData requestData;
    private final TBLNativeListener listener;
    private Runnable pending;

    TBLNativeUnit(TBLNativePage page, String placementName, TBLPublisherInfo publisherInfo,
                  TBLRequestData requestData, TBLNativeListener listener) {
        this.page = page;
        this.placementName = placementName;
        this.publisherInfo = publisherInfo;
        this.requestData = requestData;
        this.listener = listener;
    }

    /**
     * Request data and listener are kept but never read in this stub; a null callback returns at
     * once, without clearing an answer still pending.
     */
    public void fetchRecommendations(final TBLRecommendationRequestCallback callback) {
        if (callback == null) {
            return;
        }
        clear();
        final String reason = publisherInfo == null || publisherInfo.getPublisherName() == null
                ? "publisher missing" : "no recommendations for " + placementName;
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                callback.onRecommendationsFailed(new IllegalStateException(reason));
            }
        };
        MAIN.post(pending);
    }

    public void clear() {
        if (pending != null) {
            MAIN.removeCallbacks(pending);
            pending = null;
        }
    }
}
