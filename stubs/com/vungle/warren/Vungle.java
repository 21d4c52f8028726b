// Stand-in for the Vungle SDK (com.vungle.warren.Vungle): the SDK entry point. init with an app
// id succeeds (onSuccess on the main thread), without one it fails; no ad is ever cached.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.vungle.warren.error.VungleException;

public final class Vungle {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile boolean initialized;

    private Vungle() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * The context goes unused and initialized flips at once, while the real SDK uses the context
     * and sets itself up asynchronously.
     */
    public static void init(final String appId, Context context, final InitCallback callback) {
        final boolean ok = appId != null && !appId.trim().isEmpty();
        initialized = ok;
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onError(new VungleException(VungleException.VUNGLE_NOT_INTIALIZED, "app id missing"));
                }
            }
        });
    }
}
