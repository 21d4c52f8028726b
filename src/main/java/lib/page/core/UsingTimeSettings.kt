/*
 * Holds the Prefs keys of the usage-time lock and turns a minute count into display text using app
 * string resources.
 */
package lib.page.core

import lib.bible.R

/**
 * The usage-time setting of the lock screen: after how many minutes of use the time lock steps in
 * (0 = never) and whether the user allowed that lock. Kept in [Prefs].
 */
object UsingTimeSettings {
    const val KEY_USING_TIME = "KEY_USING_TIME"
    const val KEY_ALLOW_TIME_LOCK = "KEY_ALLOW_TIME_LOCK"

    /** Minutes as shown to the user: "30 min", "1 hour", "2 hours"; "0 min" for never. */
    fun getTimeText(minutes: Int): String {
        val res = AppContextHolder.getAppContext().resources
        // Only whole hours switch to hours: 120 gives "2 " plus the hours string, while 90 and 0
        // stay in minutes.
        return if (minutes >= 60 && minutes % 60 == 0) {
            val hours = minutes / 60
            "$hours " + res.getString(if (hours == 1) R.string.hour else R.string.hours)
        } else {
            "$minutes " + res.getString(R.string.minute)
        }
    }
}
