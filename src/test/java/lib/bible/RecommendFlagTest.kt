/*
 * Picks a reading plan in the book picker and checks the recommend flag that main then shows over
 * the plan's first page. The flag's comment must be the formatted string that carries the plan's
 * explanation. After the animation only the flag's button remains, and its global rectangle must
 * stay clear of the content pager and of every shown ControlWord in the window. Clicking the
 * button opens ChapterStartDialog with the plan's title and explanation and hides the button.
 */
package lib.bible

import android.Manifest
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.shownTexts
import lib.bible.popup.DialogSelectBook
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import lib.page.core.widget.ControlWord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

/** The recommend flag at a reading plan's start opens the plan's info. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendFlagTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    /**
     * getGlobalVisibleRect fills in only the visible part, in window coordinates, so rectangles
     * from different views can be compared directly for overlap.
     */
    private fun rect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }

    /**
     * Walks the view tree and collects every shown ControlWord. A hidden group cuts off its whole
     * subtree, and a ControlWord is returned without descending into its children.
     */
    private fun controlWords(v: View): List<View> = when {
        !v.isShown -> emptyList()
        v is ControlWord -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { controlWords(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPlansFirstPageShowsTheRecommendFlagWhichOpensThePlansInfo() {
        Utils.setSawTutorial(); Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible"); Prefs.putBoolean("IS_CLICK_BOOK", true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); ShadowSettings.setCanDrawOverlays(true)
        val phone = Phone(app, "recommend-flag").launch().run(15)
        // The cast to MainActivity gives access to its binding, which holds the flag.
        val main = phone.top as MainActivity

        // The plan "創造的神" chosen in the book picker's plan tab.
        main.findViewById<View>(R.id.button_book).performClick()
        phone.run(2)
        val picker = main.supportFragmentManager.findFragmentByTag("DialogSelectBook") as DialogSelectBook
        picker.binding.textSelectRecommend.performClick()
        phone.run(2)
        val plans: RecyclerView = picker.binding.recyclerRecommendImage
        // This allows at most ten extra runs, and stops calling run as soon as the list has a
        // child. If the plan never appears, first() on the next line throws
        // NoSuchElementException.
        repeat(10) { if (plans.childCount == 0) phone.run(1) } // the plans load on a background thread
        (0 until plans.childCount).map { plans.getChildAt(it) }.first { shownTexts(it).contains("創造的神") }.performClick()
        phone.run(1)
        picker.binding.buttonComplete.performClick()
        phone.run(3)

        // Its first page is the plan's start: the flag shows the plan's explanation.
        val flag = main.binding.floatingQuiz
        assertTrue(flag.root.isShown)
        assertEquals(app.getString(R.string.txt_recoomend_flating_ment, "從創世記認識創造的神。"), flag.flagComment.text.toString())
        // After its animation only its button stays: it shows its word, and covers neither the box
        // card nor the side column's (or the bar's) words.
        phone.run(2)
        assertTrue(app.getString(R.string.settings_banner_open) in shownTexts(flag.quizFlagBtn))
        val button = rect(flag.quizFlagBtn)
        // single() requires exactly one MainFragment. Its pager is the card the button must not
        // overlap.
        val card = rect(main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().binding.containerContent.fieldPager)
        val words = controlWords(main.window.decorView).map { rect(it) }
        // Requiring more than six words makes sure the walk actually found the side column's
        // words, since none() on an empty list would pass trivially.
        assertTrue("$button $card $words", words.size > 6 && !Rect.intersects(button, card) && words.none { Rect.intersects(button, it) })
        flag.quizFlagBtn.performClick()
        phone.run(2)
        val info = main.supportFragmentManager.findFragmentByTag("ChapterStartDialog") as ChapterStartDialog
        val shown = shownTexts(info.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.contains("創造的神") && shown.contains("從創世記認識創造的神。"))
        // After the info opens, the flag's button is GONE, not just invisible.
        assertEquals(View.GONE, flag.quizFlagBtn.visibility)
    }
}
