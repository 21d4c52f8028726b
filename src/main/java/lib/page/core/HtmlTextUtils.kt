package lib.page.core

import android.text.Html

/**
 * Section titles of the pray contents are stored as small HTML fragments (<b>, <font>, <br> ...).
 * [toHtml] makes them display text for a TextView; [removeAllTags] gives the plain text that goes
 * to the clipboard, with <br> kept as a line break and entities decoded.
 */
object HtmlTextUtils {

    private val BREAK = Regex("(?i)<br\\s*/?>")
    private val TAG = Regex("<[^>]*>")

    fun toHtml(text: String): CharSequence {
        // Plain line breaks would be folded into spaces by Html, so they become <br> first.
        return Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY)
    }

    fun removeAllTags(text: String): String {
        val noTags = text.replace(BREAK, "\n").replace(TAG, "")
        if (!noTags.contains('&')) return noTags
        return noTags.split("\n").joinToString("\n") { line ->
            if (line.contains('&')) Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY).toString() else line
        }
    }
}
