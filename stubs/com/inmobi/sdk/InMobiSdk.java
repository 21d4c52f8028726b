// Stand-in for the InMobi SDK (com.inmobi.sdk.InMobiSdk): the SDK entry point. init with an
// account id marks the SDK initialized (the listener hears success on the main thread); the
// native ads of this stand-in never fill.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;

public final class InMobiSdk {
    public enum LogLevel {
        NONE,
        ERROR,
        DEBUG
    }

    private static volatile boolean initialized;
    private static LogLevel logLevel = LogLevel.NONE;

    private InMobiSdk() {
    }

    /**
     * Context and consent are ignored in this stub; only a null or blank account id counts as an
     * error.
     */
    public static void init(Context context, String accountId, JSONObject consent, final SdkInitializationListener listener) {
        final Error error = accountId == null || accountId.trim().isEmpty() ? new Error("account id missing") : null;
        initialized = error == null;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationComplete(error);
                }
            });
        }
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }
}
