/*
 * Callback that receives a chosen Book together with its BookPos.
 */
package lib.page.core

import lib.bible.data.Book
import lib.bible.data.BookPos

interface BookPositionListener {
    fun onPositionSelected(b: Book, pos: BookPos)
}
