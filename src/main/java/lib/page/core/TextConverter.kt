/*
 * Normalises raw question text for display. It unescapes literal backslash sequences, decodes HTML
 * entities line by line and collapses extra blank lines.
 */
package lib.page.core

import android.text.Html

/**
 * Turns stored or received question text into display text: escaped line breaks and tabs
 * ("\\n", "\\t") become real ones, HTML entities (&amp;, &quot;, &#39;, ...) are decoded, and
 * runs of blank lines are folded into one, without leading or trailing blanks.
 */
object TextConverter {

    fun convert(text: String): String {
        // The escaped \r\n pair is replaced before the lone \n so that it becomes one break;
        // otherwise a literal \r would remain in front of the break.
        var result = text
            .replace("\\r\\n", "\n")
            .replace("\\n", "\n")
            .replace("\\t", "\t")
            .replace("\r\n", "\n")
        // Text without both & and ; cannot hold an entity, so the Html pass is skipped.
        if (result.contains('&') && result.contains(';')) {
            result = decodeEntities(result)
        }
        // Three or more newlines (two or more blank lines) become exactly one blank line.
        result = result.replace(Regex("\n{3,}"), "\n\n")
        return result.trim()
    }

    private fun decodeEntities(text: String): String {
        // Html turns line breaks into spaces, so each line is decoded on its own.
        return text.split("\n").joinToString("\n") { line ->
            if (line.contains('&')) Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY).toString() else line
        }
    }
}
