/*
 * All values are read from Prefs on each call, so changes apply at once. There are two minToText
 * overloads: the one-argument form uses the app context and appends " >".
 */
package lib.page.core

import android.content.Context
import lib.bible.R

/**
 * Settings of the overlay bubble that appears while the app is in the background: whether it is
 * on and after how many minutes it comes back, plus the text for an interval.
 */
class OverlayHelper {
    companion object {
        /** Pref key of the overlay interval in minutes. */
        val timeKey: String = "KEY_OVERLAY_INTERVAL_MIN"

        /** Pref key of the overlay on/off switch. */
        val enabledKey: String = "KEY_OVERLAY_ENABLED"

        /** The overlay interval the user chose, or [OverlayTime.defaultMinutes]. */
        fun intervalMinutes(): Int = Prefs.getInt(timeKey, OverlayTime.defaultMinutes)

        /**
         * The overlay stays off until the switch is written.
         */
        fun isEnabled(): Boolean = Prefs.getBoolean(enabledKey, false)

        /**
         * Minutes as hours and minutes followed by an arrow, e.g. 45 gives "45 min >", 60 gives
         * "1 hour >" and 150 gives "2 hours 30min >".
         */
        fun minToText(min: Int): String = minToText(App.getAppContext(), min) + " >"

        /** Minutes as hours and minutes, e.g. "30 min", "1 hour", "2 hours". */
        fun minToText(context: Context, min: Int): String {
            val textMin = context.getString(R.string.minute)
            // Anything under 60 is shown as plain minutes. For example, 45 gives "45" followed by
            // the minute string, and so does a negative value.
            if (min < 60) return "$min $textMin"
            val hours = min / 60
            // Traces: 150 gives hours 2 and rest 30, so plural hours plus "30" joined directly to
            // the minute string. 60 gives hours 1 and rest 0, so only the singular hour.
            val rest = min % 60
            val unit = if (hours == 1) context.getString(R.string.hour) else context.getString(R.string.hours)
            return if (rest > 0) "$hours $unit $rest$textMin" else "$hours $unit"
        }
    }
}
