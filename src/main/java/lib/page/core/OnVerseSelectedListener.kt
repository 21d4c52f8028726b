/*
 * A callback carrying the tapped verse's book (possibly null), chapter and verse.
 */
package lib.page.core

import lib.bible.data.Book

/** Told which verse was tapped in a verse list (lib.bible.popup.VerseAdapter). */
interface OnVerseSelectedListener {
    fun onSelected(book: Book?, chapter: Int, verse: Int)
}
