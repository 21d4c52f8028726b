// Stand-in for the AdPie SDK (com.gomfactory.adpie.sdk.NativeAd): a native ad of one slot,
// drawn into a view the app gives it. loadAd answers no fill: AdListener.onAdFailedToLoad on the
// main thread.
package com.gomfactory.adpie.sdk;

import android.content.Context;
import android.view.ViewGroup;

public class NativeAd {

    public interface AdListener {
        void onAdLoaded(ViewGroup adView);

        void onAdFailedToLoad(int errorCode);

        void onAdClicked();
    }

    private final Context context;
    private final String slotId;
    private AdListener listener;
    private Runnable pending;

    public NativeAd(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        destroyPending();
        final int code = AdPieSDK.getInstance().isInitialized() && slotId != null ? AdView.ERROR_NO_FILL : AdView.ERROR_NOT_INITIALIZED;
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
        destroyPending();
        listener = null;
    }

    private void destroyPending() {
        if (pending != null) {
            AdPieSDK.MAIN.removeCallbacks(pending);
            pending = null;
        }
    }
}
