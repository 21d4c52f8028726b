package lib.bible.editedlist

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.bible.setting.SettingActivity
import lib.page.core.BookmarkStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The favourite verses: starred on main, listed in FavoriteActivity (from the settings), deleted there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the phone's screens are saved as PNGs
class FavoriteActivityTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Before
    fun firstRunDone() {
        firstRunDone(app)
    }

    @Test
    fun aVerseStarredOnMainIsListedAndEditModeDeletesIt() {
        val phone = Phone(app, "favorite").launch().run(15)
        val fragment = (phone.top as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<MainFragment>().single()
        // The action bar's star saves the verse at the top of the reading view (Genesis 1:1).
        fragment.mActionBar.binding.buttonFavorite.performClick()
        fragment.mActionBar.binding.buttonSetting.performClick()
        phone.run(2)
        (phone.top as SettingActivity).binding.itemFavorite.root.performClick()
        phone.run(2)

        val b = (phone.top as FavoriteActivity).binding
        assertEquals(View.GONE, b.itemNoItem.root.visibility)
        val rows = b.listContent
        assertTrue(rows.height > 0 && rows.childCount == 1)
        assertEquals("創世記 1:1", rows.getChildAt(0).findViewById<TextView>(R.id.text_book_info).text.toString())
        assertEquals("起初，神創造天地。", rows.getChildAt(0).findViewById<TextView>(R.id.text_item).text.toString())

        b.buttonEdit.performClick()
        phone.run(1)
        rows.getChildAt(0).findViewById<View>(R.id.button_delete).performClick()
        b.buttonOk.performClick()
        phone.run(1)
        assertEquals(View.VISIBLE, b.itemNoItem.root.visibility)
        assertTrue(BookmarkStore.getBookmarks().isEmpty())
    }
}
