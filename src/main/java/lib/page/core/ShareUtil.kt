/*
 * Builds plain share text for a verse from a BookItem; a null verse text or title becomes an empty
 * string.
 */
package lib.page.core

import android.content.Context
import lib.bible.data.BookItem

/**
 * Text for sharing a verse: the verse, its reference and a link to the app.
 */
object ShareUtil {
    /** "<verse>\n<book> <chapter>:<verse number>\n\n<link>"; the link line is left out when empty. */
    fun buildShareText(context: Context, item: BookItem, link: String): String {
        val builder = StringBuilder()
        builder.append(item.contents ?: "")
        builder.append("\n")
        // Example: title "John", chapter 3 and verse 16 give the line "John 3:16".
        builder.append(item.title ?: "").append(" ").append(item.chapter).append(":").append(item.verse)
        // A link made only of spaces is left out as well.
        if (link.isNotBlank()) {
            builder.append("\n\n").append(link)
        }
        return builder.toString()
    }
}
