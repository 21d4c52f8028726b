/*
 * Walks from the main screen's settings button into the prayer delivery settings and taps through
 * their four-step guide. It then checks the guide's stored flag, the first category's toggle, that
 * category's explanation dialog and the two tabs. Finally it builds OverlaySelectActivity on its
 * own and opens and closes its delivery guide dialog. shownViews yields the visible views depth
 * first, so last picks the latest guide cover in drawing order.
 */
package lib.bible.pray

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.bible.host.saveScreen
import lib.bible.overlay.OverlaySelectActivity
import lib.bible.pray.dialog.DialogDeliveryGuide
import lib.page.core.DatabaseHelper
import lib.page.core.PrayExplanationDialog
import lib.page.core.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Prayer delivery settings from the settings screen: the first-run guide, tabs, info button; the delivery guide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PraySettingGuideTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    private fun shownViews(v: View): List<View> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { shownViews(v.getChildAt(it)) }
        else -> listOf(v)
    }

    @Test
    fun guideTabsInfoAndTheDeliveryGuideWork() {
        firstRunDone(app)
        val phone = Phone(app, "pray-setting").launch().run(15)
        phone.top!!.findViewById<View>(R.id.button_setting).performClick()
        phone.run(2)
        phone.top!!.findViewById<View>(R.id.item_delivery_pray).performClick()
        phone.run(3)
        val screen = phone.top as PraySettingActivity

        // The first-run guide: four steps, each closed by tapping it.
        repeat(4) { step ->
            // The last step turns the toggle off after a moment (real time); the user sees that
            // before closing it.
            var waited = 0
            // Only on the last step, index 3, the loop waits up to 50 time steps for the toggle to
            // turn off. waited++ runs only while the toggle is still checked, so the loop ends on
            // whichever comes first.
            while (step == 3 && screen.firstToggleView!!.isChecked && waited++ < 50) phone.run(1)
            shownViews(screen.window.decorView).last { it.id == R.id.field_cover }.performClick()
            phone.run(1)
        }
        // The guide records its completion in Prefs once all four steps are closed.
        assertTrue(Prefs.getBoolean(PraySettingActivity.DELIVERY_SETTING_GUIDE_COMPLETE_KEY, false))
        val toggle = screen.firstToggleView!!
        val first = DatabaseHelper.getInstance().getItems().first()
        // The toggle mirrors the first item's enable column, where 1 means on. Together with the
        // next line this requires the first category to be enabled.
        assertEquals(first.enable == 1, toggle.isChecked)
        assertTrue(toggle.isChecked)

        // The first category's info button opens its explanation.
        val row = generateSequence(toggle as View) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
        row.findViewById<View>(R.id.btn_explain).performClick()
        phone.run(1)
        // The cast fails if the latest dialog is not the explanation dialog.
        val info = ShadowDialog.getLatestDialog() as PrayExplanationDialog
        assertTrue(info.isShowing)
        assertTrue(info.findViewById<TextView>(R.id.text_explain_content).text.isNotBlank())
        info.dismiss()

        // The tabs switch between the categories and the box location.
        screen.findViewById<View>(R.id.text_select_location).performClick()
        phone.run(1)
        assertTrue(screen.findViewById<View>(R.id.pray_setting_location).isShown)
        // Switching tabs hides the categories panel while the location panel shows.
        assertTrue(!screen.findViewById<View>(R.id.pray_setting_main).isShown)
        screen.findViewById<View>(R.id.text_select_category).performClick()
        phone.run(1)
        assertTrue(screen.findViewById<View>(R.id.pray_setting_main).isShown)

        // The overlay landing screen's delivery button shows the delivery guide picture.
        val overlay = Robolectric.buildActivity(OverlaySelectActivity::class.java).setup().get()
        overlay.findViewById<View>(R.id.btn_pray_delivery).performClick()
        phone.run(1)
        val guide = overlay.supportFragmentManager.findFragmentByTag("DialogDeliveryGuide") as DialogDeliveryGuide
        assertTrue(guide.dialog!!.isShowing && guide.binding.imgNotice.isShown)
        // A width above 0 and a set drawable mean the guide picture was laid out and loaded, not
        // just present.
        assertTrue(guide.binding.imgNotice.width > 0 && guide.binding.imgNotice.drawable != null)
        saveScreen(guide.dialog!!.window!!.decorView, "pray-setting-delivery-guide")
        guide.binding.btnClose.performClick()
        phone.run(1)
        // Closing removes the dialog fragment, not merely hides it.
        assertTrue(overlay.supportFragmentManager.findFragmentByTag("DialogDeliveryGuide") == null)
    }
}
