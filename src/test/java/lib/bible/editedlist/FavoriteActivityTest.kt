package lib.bible.editedlist

import android.view.View
import android.widget.TextView
import kotlin.concurrent.thread
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.BookmarkStore
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The favourite verses list: a verse starred on the reading screen is listed, and can be deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class FavoriteActivityTest {

    @Before
    fun firstRunDone() {
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
    }

    @Test
    fun aStarredVerseIsListedAndEditModeDeletesIt() {
        // John 3:16 of the shipped bible, starred as the reading screen's favourite button does.
        var verse: BookItem? = null
        thread {
            BibleApp2.getBookItems()
            verse = BibleApp2.getBookItem(3, 16, "約翰福音")
            assertTrue(BookmarkStore.toggleBookmark(verse))
        }.join()

        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals(View.GONE, b.itemNoItem.root.visibility)
        b.listContent.measure(0, 0); b.listContent.layout(0, 0, 1000, 2000)
        assertEquals(1, b.listContent.adapter!!.itemCount)
        val row = b.listContent.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("約翰福音 3:16", row.findViewById<TextView>(R.id.text_book_info).text.toString())
        assertEquals(verse!!.contents, row.findViewById<TextView>(R.id.text_item).text.toString())

        b.buttonEdit.performClick()
        b.listContent.measure(0, 0); b.listContent.layout(0, 0, 1000, 2000)
        b.listContent.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.button_delete).performClick()
        b.buttonOk.performClick()

        assertEquals(View.VISIBLE, b.itemNoItem.root.visibility)
        assertTrue(BookmarkStore.getBookmarks().isEmpty())
    }
}
