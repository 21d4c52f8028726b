// Stand-in for the PubNative HyBid SDK (net.pubnative.lite.sdk.request.HyBidNativeAdRequest):
// requests a native ad of a zone; every request answers no fill: onRequestFail on the main
// thread.
package net.pubnative.lite.sdk.request;

import android.os.Handler;
import android.os.Looper;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.models.NativeAd;

public class HyBidNativeAdRequest {

    public interface RequestListener {
        void onRequestSuccess(NativeAd ad);

        void onRequestFail(Throwable throwable);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void load(final String zoneId, final RequestListener listener) {
        if (listener == null) {
            return;
        }
        final String reason = HyBid.isInitialized() ? "No fill for zone " + zoneId : "HyBid is not initialized";
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFail(new Exception(reason));
            }
        });
    }
}
