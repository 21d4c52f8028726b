// Stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp.AdPopcornSSP): the SDK entry point. init
// marks the SDK initialized and tells the listener on the main thread; no ad is ever served.
package com.igaworks.ssp;

import android.content.Context;

public final class AdPopcornSSP {
    private static volatile boolean initialized;

    private AdPopcornSSP() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, final SdkInitListener listener) {
        initialized = true;
        if (listener != null) {
            NoFill.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationFinished();
                }
            });
        }
    }

    /** Releases the SDK; a later init starts it again. */
    public static void destroy() {
        initialized = false;
    }
}
