/*
 * The callback for chapter-list taps; the book may be null.
 */
package lib.page.core

import lib.bible.data.Book

/** Told which chapter of which book was tapped in a chapter list (lib.bible.popup.ChapterAdapter). */
interface ChapterSelectListener {
    fun onChapterSelected(book: Book?, chapter: Int)
}
