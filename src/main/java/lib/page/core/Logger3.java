/*
 * Static logger gated by one global level: a message is written only when the current level's
 * ordinal is at or below the message's level. The default WARN drops debug output and passes warn
 * and error. NONE has the lowest ordinal, so it lets every message through.
 */
package lib.page.core;

import android.util.Log;

public class Logger3 {
    private final static String LOG_TAG = "AdMixerSDK::3.0.9";

    public enum LogLevel {
        NONE,
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        ASSERT;

        private LogLevel() {
        }

        /**
         * Builds a new array in declaration order on each call.
         */
        public static LogLevel[] allLevels() {
            return new LogLevel[]{NONE, VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT};
        }
    }

    /**
     * Mutable and shared by every caller; ASSERT, the highest ordinal, suppresses all three
     * methods.
     */
    public static LogLevel level = LogLevel.WARN;

    public static void debug(String message){
        if (level.ordinal() <= LogLevel.DEBUG.ordinal()) {
            Log.d(LOG_TAG, message);
        }
    }

    public static void error(String message){
        if (level.ordinal() <= LogLevel.ERROR.ordinal()) {
            Log.e(LOG_TAG, message);
        }
    }

    public static void warn(String message){
        if (level.ordinal() <= LogLevel.WARN.ordinal()) {
            Log.w(LOG_TAG, message);
        }
    }
}
