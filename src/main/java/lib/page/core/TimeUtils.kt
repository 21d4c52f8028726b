/*
 * Formats and parses date strings with a new SimpleDateFormat on each call, so no formatter state
 * is shared between calls. All of them use the default locale and time zone. isBetween compares
 * stored timestamps and falls back to comparing text when one does not parse.
 */
package lib.page.core

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date/time string helpers for the user.db DAOs (default locale and time zone, like the rest of
 * the stored dates).
 */
object TimeUtils {

    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    /** [time] in ms formatted with [pattern], e.g. ("yyyy-MM-dd", now) -> "2024-03-05". */
    @JvmStatic
    fun formatTime(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** [text] parsed with [pattern] to ms; -1 when it does not fit the pattern. */
    @JvmStatic
    fun parseTime(pattern: String, text: String): Long {
        return try {
            // parse reads a leading match, so trailing text after a valid date is ignored. A null
            // result also maps to -1.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time ?: -1L
        } catch (e: ParseException) {
            -1L
        }
    }

    /** [date] formatted with [pattern]. */
    @JvmStatic
    fun getDate(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * True when [target] lies between [start] and [end] (inclusive); all three are
     * "yyyy-MM-dd HH:mm:ss" strings.
     */
    @JvmStatic
    fun isBetween(start: String, end: String, target: String): Boolean {
        val s = parseTime(DATE_TIME, start)
        val e = parseTime(DATE_TIME, end)
        val t = parseTime(DATE_TIME, target)
        // -1 marks a parse failure, and any unparsable value switches to the text comparison. A
        // real time before the epoch is also negative and takes this path.
        if (s < 0 || e < 0 || t < 0) {
            // Same fixed-width format, so text order is time order.
            return target >= start && target <= end
        }
        // The range is inclusive at both ends, so a target equal to start or end counts.
        return t in s..e
    }
}
