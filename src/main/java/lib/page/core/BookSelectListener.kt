/*
 * Hands a chosen book and its saved position back from a book list.
 */
package lib.page.core

import lib.bible.data.Book
import lib.bible.data.BookPos

/**
 * A book picked in a book list, with the reading position saved for it (null when the book has
 * not been read yet).
 */
interface BookSelectListener {
    fun onBookSelected(book: Book, pos: BookPos?)
}
