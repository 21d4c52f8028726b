// Stand-in for the PubNative HyBid SDK (net.pubnative.lite.sdk.HyBid): the SDK entry point; keeps
// the app token given to initialize.
package net.pubnative.lite.sdk;

import android.app.Application;

public final class HyBid {
    private static volatile String appToken;
    private static volatile boolean initialized;

    private HyBid() {
    }

    public static void initialize(String appToken, Application application) {
        HyBid.appToken = appToken;
        initialized = appToken != null && !appToken.trim().isEmpty();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAppToken() {
        return appToken;
    }
}
