// Stand-in for the PubMatic OpenWrap SDK (com.pubmatic.sdk.common.OpenWrapSDK): SDK-wide settings
// (log level, the app's info) and the main-thread delivery of the stand-in's answers.
package com.pubmatic.sdk.common;

import android.os.Handler;
import android.os.Looper;
import com.pubmatic.sdk.common.models.POBApplicationInfo;

public final class OpenWrapSDK {
    public enum LogLevel {
        All,
        Verbose,
        Debug,
        Info,
        Warn,
        Error,
        Off
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile LogLevel logLevel = LogLevel.Warn;
    private static volatile POBApplicationInfo applicationInfo;

    private OpenWrapSDK() {
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setApplicationInfo(POBApplicationInfo info) {
        applicationInfo = info;
    }

    public static POBApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    /** Runs [r] on the main thread, where the SDK calls its listeners. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }
}
