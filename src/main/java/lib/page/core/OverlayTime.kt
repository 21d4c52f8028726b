/*
 * Picker rows are 1-based. Row 4 gives choices[3], which is 60, while row 0 or row 7 gives 0. The
 * default of 30 matches row 3.
 */
package lib.page.core

/**
 * The intervals the overlay bubble can wait before it comes back, in minutes, in the order the
 * time picker lists them (row 1 is the first).
 */
class OverlayTime {
    companion object {
        /** Interval used until the user picks one. */
        const val defaultMinutes: Int = 30

        /** The selectable intervals: 15, 20, 30 minutes, 1, 2 and 3 hours. */
        val choices: IntArray = intArrayOf(15, 20, 30, 60, 120, 180)

        /** Minutes for a 1-based picker row, 0 for a row outside the list. */
        fun minutesForRow(row: Int): Int = if (row in 1..choices.size) choices[row - 1] else 0
    }
}
