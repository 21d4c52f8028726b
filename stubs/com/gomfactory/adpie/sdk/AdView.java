// Stand-in for the AdPie SDK (com.gomfactory.adpie.sdk.AdView): a banner/MREC view of one slot.
// load answers no fill: AdListener.onAdFailedToLoad on the main thread.
package com.gomfactory.adpie.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public static final int ERROR_NO_FILL = 101;
    public static final int ERROR_NOT_INITIALIZED = 100;

    public interface AdListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);

        void onAdClicked();
    }

    private String slotId;
    private AdListener listener;
    private Runnable pending;

    public AdView(Context context) {
        super(context);
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub load never fetches an ad, unlike the AdPie SDK: it only posts onAdFailedToLoad
     * to the main thread, with ERROR_NO_FILL, or ERROR_NOT_INITIALIZED when no media id or slot id
     * is set.
     */
    public void load() {
        cancelPending();
        final int code = AdPieSDK.getInstance().isInitialized() && slotId != null ? ERROR_NO_FILL : ERROR_NOT_INITIALIZED;
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                AdListener l = listener;
                if (l != null) {
                    l.onAdFailedToLoad(code);
                }
            }
        };
        AdPieSDK.MAIN.post(pending);
    }

    public void destroy() {
        cancelPending();
        listener = null;
        removeAllViews();
    }

    private void cancelPending() {
        if (pending != null) {
            AdPieSDK.MAIN.removeCallbacks(pending);
            pending = null;
        }
    }
}
