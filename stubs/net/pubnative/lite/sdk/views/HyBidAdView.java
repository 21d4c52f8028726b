// Stand-in for the PubNative HyBid SDK (net.pubnative.lite.sdk.views.HyBidAdView): a banner/MREC
// view of a zone. load answers no fill: Listener.onAdLoadFailed on the main thread.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import net.pubnative.lite.sdk.HyBid;

public class HyBidAdView extends FrameLayout {

    public interface Listener {
        void onAdLoaded();

        void onAdLoadFailed(Throwable error);

        void onAdImpression();

        void onAdClick();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Listener listener;
    private Runnable pending;

    public HyBidAdView(Context context) {
        super(context);
    }

    public void load(final String zoneId, Listener listener) {
        this.listener = listener;
        cancelPending();
        final String reason = HyBid.isInitialized() ? "No fill for zone " + zoneId : "HyBid is not initialized";
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                Listener l = HyBidAdView.this.listener;
                if (l != null) {
                    l.onAdLoadFailed(new Exception(reason));
                }
            }
        };
        MAIN.post(pending);
    }

    public void destroy() {
        cancelPending();
        listener = null;
        removeAllViews();
    }

    private void cancelPending() {
        if (pending != null) {
            MAIN.removeCallbacks(pending);
            pending = null;
        }
    }
}
