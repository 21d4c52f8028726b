/*
 * Follows a reading plan from the book picker's plan tab through to the congratulations dialog.
 * After seeding settings and launching, the test opens DialogSelectBook, switches to the plan tab
 * and waits for the plans to load. It opens and dismisses a plan's info dialog and its catalogue
 * dialog, then picks the plan and confirms. After that it pages forward with the next button until
 * the plan ends. The plan's pages are 1:1, 1:3, 1:4 and 1:5, so three next taps reach the last
 * page and a fourth goes past it.
 */
package lib.bible.popup.book

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.saveScreen
import lib.bible.host.shownTexts
import lib.bible.popup.DialogSelectBook
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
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

/** A reading plan chosen in the book picker's plan tab, read to its end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadingPlanTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    /**
     * No scrolling is done here: only laid-out rows are searched, and first throws if the plan is
     * not among them.
     */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { shownTexts(it).contains(text) }

    @Test
    fun choosingAPlanShowsItsVersesAndReadingToItsEndCongratulates() {
        // Settings are stored before launch, so the reading screen opens directly.
        Utils.setSawTutorial(); Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible"); Prefs.putBoolean("IS_CLICK_BOOK", true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); ShadowSettings.setCanDrawOverlays(true)
        val phone = Phone(app, "plan").launch().run(15)
        val main = phone.top as FragmentActivity
        val content = main.findViewById<View>(R.id.container_content)

        main.findViewById<View>(R.id.button_book).performClick()
        phone.run(2)
        val picker = main.supportFragmentManager.findFragmentByTag("DialogSelectBook") as DialogSelectBook
        // Switches the picker to its plan tab.
        picker.binding.textSelectRecommend.performClick()
        phone.run(2)
        val plans = picker.binding.recyclerRecommendImage
        // Waits up to ten ticks for the first row to appear; if none does, the row lookup below
        // throws.
        repeat(10) { if (plans.childCount == 0) phone.run(1) } // the plans load on a background thread
        saveScreen(picker.dialog!!.window!!.decorView, "plan-tab")
        // The plan's info and its catalogue open from its row.
        row(plans, "創造的神").findViewById<View>(R.id.btn_info).performClick()
        phone.run(1)
        val info = ShadowDialog.getLatestDialog()
        assertTrue(shownTexts(info.window!!.decorView).contains("從創世記認識創造的神。"))
        saveScreen(info.window!!.decorView, "plan-info")
        // Dismissed so that getLatestDialog returns the catalogue next, not this dialog.
        info.dismiss()
        row(plans, "創造的神").findViewById<View>(R.id.btn_content).performClick()
        phone.run(2)
        val catalogue = ShadowDialog.getLatestDialog()
        assertTrue(shownTexts(catalogue.window!!.decorView).toString(), shownTexts(catalogue.window!!.decorView).any { it.contains("要有光") })
        saveScreen(catalogue.window!!.decorView, "plan-catalogue")
        catalogue.dismiss()

        // Tapping the row selects the plan; the complete button is what applies the choice.
        row(plans, "創造的神").performClick()
        phone.run(1)
        picker.binding.buttonComplete.performClick()
        phone.run(2)
        // A null lookup means the picker was removed from the fragment manager.
        assertNull(main.supportFragmentManager.findFragmentByTag("DialogSelectBook"))
        // The plan's page: its first entry's heading over its verse.
        assertTrue(shownTexts(content).toString(), shownTexts(content).contains("神創造天地") && shownTexts(content).any { it.contains("起初，神創造天地。") })
        // The bar names the plan page's book and chapter.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // The book and verse button texts are joined with a space, as in "創世記 1".
        assertEquals("創世記 1", "${fragment.mActionBar.binding.textButtonBook.text} ${fragment.mActionBar.binding.textButtonVerse.text}")

        // The plan's pages one by one (1:1, 1:3, 1:4, 1:5), then past its last page.
        repeat(3) { main.findViewById<View>(R.id.button_next).performClick(); phone.run(2) }
        assertTrue(shownTexts(content).toString(), shownTexts(content).any { it.contains("有晚上，有早晨，這是頭一日。") })
        // The fourth tap goes past the last page, which opens the congratulations dialog.
        main.findViewById<View>(R.id.button_next).performClick()
        phone.run(3)
        // The dialog lives in MainFragment's child fragment manager, not in the activity's.
        val done = fragment.childFragmentManager.findFragmentByTag("DialogRecommendCongratulations") as DialogRecommendCongratulations
        saveScreen(done.dialog!!.window!!.decorView, "plan-congratulations")
        assertTrue(done.binding.textCategory.text.toString(), done.binding.textCategory.text.contains("創造的神"))
    }
}
