/*
 * Opens search from the main screen's search button and runs a keyword search over the whole
 * bible. It then picks a book in BookSelectDialog and checks that the count drops and every row
 * shown belongs to that book. Each step works on the top activity or the latest dialog that the
 * previous click produced.
 */
package lib.bible.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.page.core.BookSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** From the main screen's search button: a keyword search, then the same search limited to a chosen book. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the phone's screens are saved as PNGs
class SearchBookLimitTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun choosingABookLimitsTheSearchToIt() {
        firstRunDone(app)
        val phone = Phone(app, "search").launch().run(15)

        phone.top!!.findViewById<View>(R.id.button_search).performClick()
        phone.run(2)
        val search = phone.top as SearchActivity
        search.binding.editSearch.setText("神")
        search.binding.buttonSearch.performClick()
        phone.run(2)
        // "神" is in Genesis 1:1-5 and four verses of John 3 of the shipped bible.
        assertEquals(search.getString(R.string.search_result, 9), search.binding.textResultCount.text.toString())

        search.binding.buttonBook.performClick()
        phone.run(1)
        val dialog = ShadowDialog.getLatestDialog() as BookSelectDialog
        val list = dialog.findViewById<RecyclerView>(R.id.list)
        // The test expects adapter position 1 to hold Genesis, which the name check below
        // confirms.
        val genesis = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(genesis.isShown && genesis.height > 0)
        assertEquals("創世記", genesis.findViewById<TextView>(R.id.text_book).text.toString())
        genesis.findViewById<View>(R.id.layout_item).performClick()
        // Picking the row selects the book; done applies the choice to the search.
        dialog.findViewById<View>(R.id.button_done).performClick()
        phone.run(2)

        assertEquals("創世記", search.binding.buttonTextBook.text.toString())
        // 5 of the earlier 9 hits remain, the Genesis ones.
        assertEquals(search.getString(R.string.search_result, 5), search.binding.textResultCount.text.toString())
        val rows = search.binding.listSearchResult
        assertTrue(rows.childCount > 0)
        // Only the rows that are laid out are checked, and each must start with the book name.
        for (i in 0 until rows.childCount) {
            val info = rows.getChildAt(i).findViewById<TextView>(R.id.text_info).text.toString()
            assertTrue(info, info.startsWith("創世記"))
        }
    }
}
