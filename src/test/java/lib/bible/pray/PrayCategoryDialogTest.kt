/*
 * Checks the pray screen's category button. The test launches the app, taps the first delivery
 * card and its cover to reach PrayActivity, and opens DialogSelectPray. It picks the evening
 * category and checks that the pray screen switched to it. Then it reopens the dialog and taps the
 * settings row, which must open PraySettingActivity. shown() supplies the visible views used to
 * find the cover, the category row and the dialog texts.
 */
package lib.bible.pray

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.firstRunDone
import lib.bible.host.saveScreen
import lib.bible.host.shownTexts
import lib.bible.pray.dialog.DialogSelectPray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The pray screen's category button: the category dialog switches the delivery or opens its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrayCategoryDialogTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun theCategoryDialogSwitchesTheDeliveryAndItsSettingsRowOpensTheSettings() {
        firstRunDone(app)
        val phone = Phone(app, "pray-category").launch().run(15)
        val main = phone.top as FragmentActivity
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Child 0 of the delivery pager holds the first page of cards.
        val cards = fragment.binding.containerContent.deliveryPager.getChildAt(0) as ViewGroup
        cards.getChildAt(0).findViewById<View>(R.id.img_background).performClick()
        phone.run(1)
        // single() fails if no field_cover is visible, or more than one is.
        shown(main.window.decorView).single { it.id == R.id.field_cover }.performClick()
        phone.run(3)
        val pray = phone.top as PrayActivity

        pray.binding.btnPrayDelivery.performClick()
        phone.run(1)
        val dialog = pray.supportFragmentManager.findFragmentByTag("DialogSelectPray") as DialogSelectPray
        val window = dialog.dialog!!.window!!.decorView
        saveScreen(window, "pray-category-dialog")
        // The settings row, then each subject's header over its categories.
        assertEquals(listOf("Settings", "每日禱告", "今日禱告", "晚禱"), shownTexts(window).drop(2).take(4))
        // The click goes to the label's parent, the row that holds it.
        val evening = shown(window).first { it is TextView && it.text.toString() == "晚禱" }.parent as View
        evening.performClick()
        phone.run(2)
        // The pray fragment is looked up again, because choosing a category replaces the content.
        val content = pray.supportFragmentManager.findFragmentById(R.id.container_pray)!!.requireView()
        assertEquals("晚禱", content.findViewById<TextView>(R.id.text_pray_title).text.toString())

        pray.binding.btnPrayDelivery.performClick()
        phone.run(1)
        val again = pray.supportFragmentManager.findFragmentByTag("DialogSelectPray") as DialogSelectPray
        // The settings row is the first child of the selection container.
        val settings = again.binding.containerSelection.getChildAt(0)
        settings.performClick()
        phone.run(2)
        assertTrue(phone.top is PraySettingActivity)
    }

    /**
     * A pre-order walk: each visible group comes before its children, and hidden subtrees are
     * skipped whole.
     */
    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
