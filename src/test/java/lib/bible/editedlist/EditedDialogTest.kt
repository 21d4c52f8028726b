/*
 * Checks, through two full app starts on the Phone host, that a verse starred in one start is
 * listed by the edited-list dialog of a later start that opens in the favourites mode. The first
 * start stars the verse at the top of main. setEditLevels then stores the mode, and only after
 * that does the second start run, so it reads both the star and the mode. firstRunDone runs before
 * the test so both starts go from splash straight to main.
 */
package lib.bible.editedlist

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.page.core.LastReadPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The edited-list dialog of the favourites mode lists the favourite verses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class EditedDialogTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Before
    fun firstRunDone() {
        firstRunDone(app)
    }

    /**
     * Assumes the top screen is a FragmentActivity holding exactly one MainFragment; single()
     * throws otherwise, which fails the test.
     */
    private fun mainFragment(phone: Phone) = (phone.top as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<MainFragment>().single()

    @Test
    fun theEditedListButtonListsTheStarredVerse() {
        // The user stars Genesis 1:1 on main.
        val first = Phone(app, "edited").launch().run(15)
        mainFragment(first).mActionBar.binding.buttonFavorite.performClick()
        // One second of looper time lets the click's work settle before the next start is made.
        first.run(1)
        // The favourites mode, stored as the app stores it when paging the favourites
        // (MainNavigator.saveCurrentItem); the app opened again shows it.
        LastReadPosition.setEditLevels("", 0)
        val phone = Phone(app, "edited-mode").launch().run(15)
        val bar = mainFragment(phone).mActionBar.binding
        // The button being shown is the sign that the second start picked up the stored mode.
        assertTrue(bar.buttonEditedList.isShown)
        bar.buttonEditedList.performClick()
        phone.run(2)

        // The dialog the button opened is the latest one Robolectric recorded.
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.list)
        // A positive height means the list was laid out and not only filled; one child means the
        // one starred verse and nothing else.
        assertTrue(list.height > 0 && list.childCount == 1)
        val row = list.getChildAt(0)
        assertEquals("創世記 1:1", row.findViewById<TextView>(R.id.text_book_info).text.toString())
        assertEquals("起初，神創造天地。", row.findViewById<TextView>(R.id.text_item).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.img_check).visibility)
    }
}
