/*
 * Exercises the reading screen's action-bar pickers for two bible types. start stores the
 * tutorial, bible-type and book-click settings and grants notification and overlay permission,
 * then launches. row scrolls a list and returns the drawn child whose texts include a given
 * string. The first test picks John and then 3:16 through DialogSelectBook and the chapter/verse
 * dialog, and also checks that the unchosen verse numbers are drawn on an opaque background with
 * enough contrast. The second test uses the Quran type, for which the same fragment tag holds
 * DialogSelectBookOld.
 */
package lib.bible.popup

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.saveScreen
import lib.bible.host.shownTexts
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The book, chapter and verse pickers of the reading screen's action bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickersTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    /** The drawn row of [list] showing [text], scrolled to first. */
    private fun row(phone: Phone, list: RecyclerView, position: Int, text: String): View {
        // scrollToPosition only requests a scroll; the tick that follows lets layout run so that
        // the row exists as a child.
        list.scrollToPosition(position)
        phone.run(1)
        // contains() matches a whole shown text, not part of one; first throws if no drawn row
        // shows that text.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { shownTexts(it).contains(text) }
    }

    private fun start(type: String): Phone {
        // Everything start stores is written before launch, so the launched screen reads it.
        Utils.setSawTutorial(); Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType(type); Prefs.putBoolean("IS_CLICK_BOOK", true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); ShadowSettings.setCanDrawOverlays(true)
        // The name is built from the type, as in "pick-bible".
        return Phone(app, "pick-$type").launch().run(15)
    }

    @Test
    fun pickingJohnThenChapter3Verse16ShowsJohn3v16() {
        val phone = start("bible")
        val main = phone.top as FragmentActivity
        val content = main.findViewById<View>(R.id.container_content)

        main.findViewById<View>(R.id.button_book).performClick()
        phone.run(2)
        val books = main.supportFragmentManager.findFragmentByTag("DialogSelectBook") as DialogSelectBook
        saveScreen(books.dialog!!.window!!.decorView, "pick-books")
        // Position 42 only brings the book into view; the row itself is found by its text.
        row(phone, books.binding.recyclerBookImage, 42, "約翰福音").findViewById<View>(R.id.field_item).performClick()
        phone.run(4) // the check mark's animation plays before the choice is taken
        // A null lookup means the dialog was removed from the fragment manager, not just hidden.
        assertNull(main.supportFragmentManager.findFragmentByTag("DialogSelectBook"))
        assertEquals("約翰福音", main.findViewById<TextView>(R.id.text_button_book).text.toString())
        assertTrue(shownTexts(content).toString(), shownTexts(content).any { it.contains("約翰福音 1:1") })

        main.findViewById<View>(R.id.button_verse).performClick()
        phone.run(2)
        val timeline = ShadowDialog.getLatestDialog()
        // Position 2 scrolls chapter 3 into view on the 0-based list, and the row is matched by
        // the text "3".
        row(phone, timeline.findViewById(R.id.list_chapter), 2, "3").performClick()
        phone.run(2)
        saveScreen(timeline.window!!.decorView, "pick-verse")
        val verses = timeline.findViewById<RecyclerView>(R.id.list_verse)
        // Scrolling to position 3 is enough to draw verse 16's row.
        val verse16 = row(phone, verses, 3, "16")
        // The numbers not chosen stand on the list's own page, not on the dimmed see-through window.
        val drawn = Bitmap.createBitmap(verses.width, verses.height, Bitmap.Config.ARGB_8888).also { verses.draw(Canvas(it)) }
        // One pixel in from the row's top-left corner lies inside the row, on the background
        // behind the number.
        val page = drawn.getPixel(verse16.left + 1, verse16.top + 1)
        val words = verse16.findViewById<TextView>(R.id.text_idx).currentTextColor
        // Full alpha is required first, because calculateContrast throws on a translucent
        // background.
        assertEquals(255, Color.alpha(page))
        // A ratio of 3.0 is the WCAG minimum for large text.
        assertTrue(ColorUtils.calculateContrast(words, page) >= 3.0)
        verse16.performClick()
        phone.run(3)
        assertFalse(timeline.isShowing)
        assertEquals("3:16", main.findViewById<TextView>(R.id.text_button_verse).text.toString())
        assertTrue(shownTexts(content).toString(), shownTexts(content).any { it.contains("神愛世人") })
    }

    // The Quran/Tanakh type (the stored bible type code) opens the older list picker instead;
    // there a book without a saved place opens at the chapter of its order (a surah).
    @Test
    fun theQuranTypeOpensTheOldBookListAndPickingABookShowsIt() {
        // quranBibleType returns the stored type code that start hands to setBibleType.
        val phone = start(BibleApp.settings().quranBibleType())
        val main = phone.top as FragmentActivity
        val content = main.findViewById<View>(R.id.container_content)
        // Moves away from the opening page, so that the book pick below has something to change.
        main.findViewById<View>(R.id.button_next).performClick()
        phone.run(2)
        assertFalse(shownTexts(content).toString(), shownTexts(content).any { it.contains("起初，神創造天地。") })

        main.findViewById<View>(R.id.button_book).performClick()
        phone.run(2)
        // The fragment tag is the same as for the newer picker, but the class differs with the
        // bible type.
        val books = main.supportFragmentManager.findFragmentByTag("DialogSelectBook") as DialogSelectBookOld
        saveScreen(books.dialog!!.window!!.decorView, "pick-books-old")
        // Row 0 is the first book; picking it opens that book at its first chapter.
        row(phone, books.binding.list, 0, "創世記").performClick()
        phone.run(3)
        assertNull(main.supportFragmentManager.findFragmentByTag("DialogSelectBook"))
        assertTrue(shownTexts(content).toString(), shownTexts(content).any { it.contains("起初，神創造天地。") })
    }
}
