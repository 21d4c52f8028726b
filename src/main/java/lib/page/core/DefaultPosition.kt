/*
 * Supplies chapter 1, verse 1 and a book title, trying book "1" of the named database before the
 * bible set's default title.
 */
package lib.page.core

import lib.page.core.util.CLog

/**
 * Where reading starts when no position is saved: the first verse of the first chapter of the
 * bible's first book.
 */
object DefaultPosition {
    fun defaultChapter(): Int = 1

    fun defaultVerse(): Int = 1

    /**
     * Title of the first book in the database file [dbName] (without ".zip"); the catalog's
     * default book title when the file is unknown or has no books.
     */
    fun titleFor(dbName: String?): String {
        if (dbName != null) {
            try {
                val title = BibleDbHelper(dbName, 1).getBookTitle("1")
                // An empty title or an SQLException falls through to the fallback; other
                // exceptions propagate.
                if (title.isNotEmpty()) return title
            } catch (e: android.database.SQLException) {
                CLog.e("DefaultPosition: no books in $dbName")
            }
        }
        return if (BibleApp.hasBibleSet()) BibleApp.bibleSet.defaultBookTitle() ?: "" else ""
    }
}
