/*
 * Adds bold style spans to text that already sits in a SpannableString.
 */
package lib.page.core

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

/** Text styling helpers for tutorial prompts. */
object SpannableHelper {
    /**
     * Makes the part of [text] that starts at [marker] and runs to the end bold in [spannable]
     * (which holds [text]). Nothing changes when [marker] is empty or not found.
     */
    fun highlight(text: String, marker: String, spannable: SpannableString) {
        if (marker.isEmpty()) return
        // Only the first match counts. Example: text "Tap here now" with marker "here" bolds "here
        // now", from index 4 to 12.
        val start = text.indexOf(marker)
        if (start < 0) return
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at either end of
        // the span.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
