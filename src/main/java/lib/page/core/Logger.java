/*
 * Writes tagged messages to the Android log through one shared, lazily created instance, but only
 * while a static flag is on. The flag starts false and is turned on only by
 * checkBackgroundAnrSetting, when the secure setting "anr_show_background" reads above zero. While
 * it is off, every log method returns at once. When it is on, each method builds a tag from the
 * base tag plus the caller's class name in angle brackets. If a write throws, the method logs the
 * failure under the bare tag instead.
 */
package lib.page.core;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class Logger {
    public static Logger instance;

    /**
     * Static, so it is shared by every instance; only checkBackgroundAnrSetting sets it, and
     * nothing here sets it back to false.
     */
    public static boolean enabled = false;
    public String tag = "ADLIB_SDK";

    public static Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void checkBackgroundAnrSetting(Context context) {
        try {
            // A missing setting reads as the default 0, which leaves logging off; a failed read is
            // swallowed with the same result.
            if (Settings.Secure.getInt(context.getContentResolver(), "anr_show_background", 0) > 0) {
                enabled = true;
            }
        } catch (Exception unused) {
        }
    }

    public void logDebug(Class<?> fromCls, String msg) {
        // A null class drops the message instead of logging under the bare tag; only log() accepts
        // a null class.
        if (!enabled || fromCls == null) {
            return;
        }
        try {
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null on.
            Log.d(this.tag + "<" + fromCls.getName() + ">", "" + msg);
        } catch (Exception e) {
            Log.e(this.tag, "error : " + e.getMessage());
        }
    }

    public void logInfo(Class<?> fromCls, String msg) {
        if (!enabled || fromCls == null) {
            return;
        }
        try {
            Log.i(this.tag + "<" + fromCls.getName() + ">", "" + msg);
        } catch (Exception e) {
            Log.e(this.tag, "error : " + e.getMessage());
        }
    }

    public void logException(Class<?> fromCls, Exception e) {
        if (!enabled || fromCls == null) {
            return;
        }
        try {
            // A null exception throws inside the try, so the catch writes the failure under the
            // bare tag.
            Log.e(this.tag + "<" + fromCls.getName() + ">", "e:" + e.toString() + ", msg:" + e.getMessage());
        } catch (Exception e2) {
            Log.e(this.tag, "error : " + e2.getMessage());
        }
    }

    public void logError(Class<?> fromCls, Exception e) {
        if (!enabled || fromCls == null) {
            return;
        }
        try {
            Log.e(this.tag + "<" + fromCls.getName() + ">", "e:" + e.toString() + ", msg:" + e.getMessage());
        } catch (Exception e2) {
            Log.e(this.tag, "error : " + e2.getMessage());
        }
    }

    public void logErrorMessage(Class<?> fromCls, String msg) {
        if (!enabled || fromCls == null) {
            return;
        }
        try {
            Log.e(this.tag + "<" + fromCls.getName() + ">", "" + msg);
        } catch (Exception e) {
            Log.e(this.tag, "error : " + e.getMessage());
        }
    }

    public void log(Class<?> fromCls, String msg) {
        if (!enabled) {
            return;
        }
        try {
            // Example: with class lib.page.core.Logger the tag is ADLIB_SDK<lib.page.core.Logger>;
            // with null it is plain ADLIB_SDK.
            Log.d(fromCls == null ? this.tag : this.tag + "<" + fromCls.getName() + ">", "" + msg);
        } catch (Exception e) {
            Log.e(this.tag, "error : " + e.getMessage());
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
