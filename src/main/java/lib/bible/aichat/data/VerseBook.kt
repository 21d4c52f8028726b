/*
 * Wraps a book item with a check flag defaulting to true.
 */
package lib.bible.aichat.data

import lib.bible.data.BookItem

data class VerseBook(
    var isChecked :Boolean =  true,
    var bookItem: BookItem,
)
