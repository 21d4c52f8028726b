/*
 * Carries the old saved reading position as an immutable value, which load reads in one go from
 * private preferences.
 */
package lib.page.core

import android.content.Context

/**
 * The reading position saved by earlier versions of the app (SharedPreferences "book_content"):
 * which bible database, book, chapter and page the user was on. Read once when user.db is created,
 * to carry the position over; a fresh install has none (pageCount 0).
 */
data class BookContent(
    val dbName: String,
    val bookIndex: Int,
    val chapter: Int,
    val title: String,
    val pageCount: Int
) {
    companion object {
        const val PREFS_NAME = "book_content"

        @JvmStatic
        fun load(context: Context): BookContent {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // Missing keys give an empty database name, book 0, chapter 1, an empty title and page
            // count 0; a null string becomes an empty one.
            return BookContent(
                prefs.getString("db_name", "") ?: "",
                prefs.getInt("book_index", 0),
                prefs.getInt("chapter", 1),
                prefs.getString("title", "") ?: "",
                prefs.getInt("page_count", 0)
            )
        }
    }
}
