/*
 * Counts sessions from calls to track and stores everything in Prefs. Each call compares the
 * current time with the last stored time. Only on the first call ever, or after a gap of more than
 * 30 minutes, does it add one to the total and to the count for the current day. Every call,
 * counted or not, moves the last time forward.
 */
package lib.page.core

/**
 * Counts the user's sessions: a resume more than [SESSION_GAP_MS] after the last tracked moment
 * starts a new session. Keeps the total count, today's count and the last activity time in prefs.
 */
object SessionTracker {
    const val SESSION_GAP_MS = 30 * 60 * 1000L

    private const val KEY_LAST = "session_last_time"
    private const val KEY_COUNT = "session_count"
    private const val KEY_DAY = "session_day"
    private const val KEY_DAY_COUNT = "session_day_count"

    fun track() {
        val now = System.currentTimeMillis()
        val last = Prefs.getLong(KEY_LAST, 0L)
        // Example: with the last call at 10:00, a call at 10:20 counts nothing but moves the last
        // time to 10:20, so a call at 10:45 still belongs to the same session.
        if (last == 0L || now - last > SESSION_GAP_MS) {
            Prefs.putInt(KEY_COUNT, Prefs.getInt(KEY_COUNT, 0) + 1)
            val today = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date(now))
            // A new day, by the device's default time zone, restarts the day count at 1.
            val dayCount = if (Prefs.getString(KEY_DAY, "") == today) Prefs.getInt(KEY_DAY_COUNT, 0) else 0
            Prefs.putString(KEY_DAY, today)
            Prefs.putInt(KEY_DAY_COUNT, dayCount + 1)
        }
        Prefs.putLong(KEY_LAST, now)
    }
}
