/*
 * Keeps a launch counter and a first-launch time in Prefs. Each record call adds one to the
 * counter, and the call that takes it from 0 to 1 also stores the current time in milliseconds.
 * getLaunchCount reads the counter and returns 0 before any record call.
 */
package lib.page.core

/**
 * Counts the app's launches in Prefs and marks an early user (one seen on the first launch).
 */
object AppLaunchTracker {
    private const val KEY_LAUNCH_COUNT = "APP_LAUNCH_COUNT"
    private const val KEY_EARLY_LAUNCH = "APP_EARLY_LAUNCH"
    private const val KEY_FIRST_LAUNCH_TIME = "APP_FIRST_LAUNCH_TIME"

    /** Adds one launch; the first one also stores its time. */
    fun record() {
        val count = Prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1
        Prefs.putInt(KEY_LAUNCH_COUNT, count)
        if (count == 1) {
            Prefs.putLong(KEY_FIRST_LAUNCH_TIME, System.currentTimeMillis())
        }
    }

    fun getLaunchCount(): Int = Prefs.getInt(KEY_LAUNCH_COUNT, 0)

    fun markEarlyLaunch() {
        Prefs.putBoolean(KEY_EARLY_LAUNCH, true)
    }
}
