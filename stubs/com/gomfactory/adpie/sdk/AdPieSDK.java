// Stand-in for the AdPie SDK (com.gomfactory.adpie.sdk.AdPieSDK): the SDK entry point; keeps the
// media id given to initialize.
package com.gomfactory.adpie.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdPieSDK {
    private static final AdPieSDK INSTANCE = new AdPieSDK();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile String mediaId;

    private AdPieSDK() {
    }

    public static AdPieSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String mediaId) {
        this.mediaId = mediaId;
    }

    public boolean isInitialized() {
        return mediaId != null && !mediaId.trim().isEmpty();
    }
}
