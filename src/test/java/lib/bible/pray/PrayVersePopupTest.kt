/*
 * Sets the first-run preferences and permissions by hand, launches the app and opens the first
 * delivered card from the main screen's delivery box. It then taps the delivery's verse button,
 * checks that the verse popup shows a book reference and the verse text, and confirms that done
 * returns to PrayActivity. The shown helper yields only views that are on screen, depth first, so
 * hidden copies of the button are never clicked.
 */
package lib.bible.pray

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

/** The verse popup of a prayer delivery: its verse button opens the verses, done closes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the phone's screens are saved as PNGs
class PrayVersePopupTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun theDeliveredPrayersVerseButtonOpensItsVerses() {
        // All of these are set before Phone.launch, since the launched app reads them when it
        // starts.
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
        Prefs.putBoolean("IS_CLICK_BOOK", true)
        Prefs.putBoolean("USER_CLICK_DELIVERY_BOX", true) // the box's spotlight was seen
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)

        val phone = Phone(app, "praypopup").launch().run(15)
        val fragment = (phone.top as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<MainFragment>().single()
        // The pager's first child holds the box's cards; the first card's background opens its
        // delivery.
        val cards = fragment.binding.containerContent.deliveryPager.getChildAt(0) as ViewGroup
        cards.getChildAt(0).findViewById<View>(R.id.img_background).performClick()
        phone.run(5)
        assertEquals(PrayActivity::class.java.name, phone.topName)

        // first picks the earliest shown popup_btn in the walk.
        shown(phone.top!!.window.decorView).first { it.id == R.id.popup_btn }.performClick()
        phone.run(2)
        val popup = phone.top as PraySearchResultPopupActivity
        // textBookInfo carries the reference and textMainContent the verse text; both must be
        // filled.
        assertTrue(popup.binding.textBookInfo.text.isNotEmpty() && popup.binding.textMainContent.isShown)
        assertTrue(popup.binding.textMainContent.text.isNotEmpty())

        popup.binding.buttonDone.performClick()
        phone.run(2)
        // Done returns to the same delivery screen rather than closing it.
        assertEquals(PrayActivity::class.java.name, phone.topName)
    }

    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
