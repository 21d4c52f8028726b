/*
 * Checks the favourite-verse screen with Robolectric. One test stars a verse on main and reaches
 * the list through the settings with the Phone host; the others store verses in BookmarkStore
 * directly and build FavoriteActivity on its own. Rows exist only after the looper is idled and
 * the RecyclerView is measured and laid out, so layOut is called again after each step that
 * reloads the list.
 */
package lib.bible.editedlist

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.bible.setting.SettingActivity
import lib.page.core.BookmarkStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // Leaves the tour seen, the bible type chosen and the permissions granted, so main opens
        // without first-run screens or prompts.
        firstRunDone(app)
    }

    /** user.db stays open across the tests of this JVM: no favourite is left to the next one. */
    @After
    fun noFavoritesLeft() {
        // Toggling a stored verse removes it, so every listed favourite is cleared.
        BookmarkStore.getBookmarks().forEach { BookmarkStore.toggleBookmark(it) }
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

        // Edit, delete the row, then confirm; the deletion must show as the empty view and also
        // reach the store.
        b.buttonEdit.performClick()
        phone.run(1)
        rows.getChildAt(0).findViewById<View>(R.id.button_delete).performClick()
        b.buttonOk.performClick()
        phone.run(1)
        assertEquals(View.VISIBLE, b.itemNoItem.root.visibility)
        assertTrue(BookmarkStore.getBookmarks().isEmpty())
    }

    /** Favourites [texts] (Genesis 1:1, 1:2, ...), then the favourites screen with its rows laid out. */
    private fun favorites(vararg texts: String): FavoriteActivity {
        // Verse numbers count from one: favorites("a", "b", "c") stores Genesis 1:1, 1:2 and 1:3
        // with those texts.
        texts.forEachIndexed { i, text -> BookmarkStore.toggleBookmark(BookItem(0, "創世記", 1, i + 1, text, 0, null)) }
        // setup() runs the activity through onResume, whose refresh has loaded the rows before
        // they are laid out.
        return Robolectric.buildActivity(FavoriteActivity::class.java).setup().get().also { layOut(it.binding.listContent) }
    }

    private fun layOut(rows: RecyclerView) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // measure(0, 0) passes unspecified specs; the fixed layout box gives the RecyclerView room
        // to create its rows.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
    }

    /**
     * single() fails unless exactly one shown row has the text, so the texts given to favorites
     * must differ.
     */
    private fun row(rows: RecyclerView, text: String): View =
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.text_item).text.toString() == text }

    @Test
    fun aRowDraggedToTheEndDeletesItsOwnVerse() {
        val b = favorites("a", "b", "c").binding
        b.buttonEdit.performClick()
        layOut(b.listContent)
        // The drag moves "a" down one slot at a time, as the move handle's ItemTouchHelper does.
        val adapter = b.listContent.adapter as FavoriteAdapter
        // Drags are simulated with the adapter's onMoved, one slot at a time: a,b,c becomes b,a,c,
        // then b,c,a.
        adapter.onMoved(0, 1)
        adapter.onMoved(1, 2)
        layOut(b.listContent)

        // The delete button on the row now showing "a" must remove verse a, not the verse first
        // stored at that position, so b and c remain.
        row(b.listContent, "a").findViewById<View>(R.id.button_delete).performClick()
        assertEquals(listOf("b", "c"), BookmarkStore.getBookmarks().map { it.contents }.sorted())
    }

    @Test
    fun aDraggedOrderIsDroppedOnCancelAndKeptOnConfirm() {
        val b = favorites("a", "b", "c").binding
        val adapter = b.listContent.adapter as FavoriteAdapter
        fun dragFirstToTheEnd() {
            b.buttonEdit.performClick()
            adapter.onMoved(0, 1)
            adapter.onMoved(1, 2)
        }
        fun order(): List<String> {
            layOut(b.listContent)
            val rows = b.listContent
            // Children are sorted by adapter position, because their order in the view group need
            // not follow it.
            return (0 until rows.childCount).map { rows.getChildAt(it) }.sortedBy { rows.getChildAdapterPosition(it) }
                .map { it.findViewById<TextView>(R.id.text_item).text.toString() }
        }

        dragFirstToTheEnd()
        b.buttonCancel.performClick()
        assertEquals(listOf("a", "b", "c"), order())
        dragFirstToTheEnd()
        b.buttonOk.performClick()
        assertEquals(listOf("b", "c", "a"), order())
    }

    @Test
    fun nextIsHiddenOnAVerseThatIsNoLongerAFavorite() {
        val b = favorites("a", "b").binding
        row(b.listContent, "a").findViewById<View>(R.id.layout_item).performClick()
        // Nothing here follows started activities, so the popup is built from the intent that the
        // tap recorded.
        val popup = Robolectric.buildActivity(ContentPopupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val p = popup.binding
        assertEquals("a", p.textMainContent.text.toString())

        // The popup's star removes "b" from the favourites; back to "a", then Next onto "b" again.
        p.buttonNext.performClick()
        // The star removes "b" while it is shown. After Prev and Next bring it back, Next must not
        // be visible on that verse, which is no longer a favourite.
        p.buttonFavorite.performClick()
        p.buttonPrev.performClick()
        p.buttonNext.performClick()
        assertNotEquals("Next still shown on the list's last entry", View.VISIBLE, p.buttonNext.visibility)
    }
}
