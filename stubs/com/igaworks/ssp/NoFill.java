// Part of the stand-in for the AdPopcorn SSP SDK (com.igaworks.ssp): delivers the SDK's answers
// on the main thread, where the real SDK calls its listeners.
package com.igaworks.ssp;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
