package lib.bible

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.bible.pray.PrayActivity
import lib.page.core.Prefs
import lib.page.core.util.EventLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The delivery box on the main screen: a tapped card opens its delivery. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the phone's screens are saved as PNGs
class DeliveryBoxTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Before
    fun firstRunDone() {
        firstRunDone(app)
    }

    @Test
    fun tappingABoxCardThenTheSpotlightOpensTheDelivery() {
        val phone = Phone(app, "box").launch().run(15)
        // The first tap shows the box's spotlight; tapping its cover opens the delivery.
        spotlightCover(phone).performClick()
        phone.run(3)
        assertEquals(PrayActivity::class.java.name, phone.topName)
    }

    @Test
    fun theSpotlightEndsOnceAndOpensTheDeliveryOnce() {
        val phone = Phone(app, "box-once").launch().run(15)
        val cover = spotlightCover(phone)
        fun ends() = EventLogger.recentEvents.count { it.name.startsWith("spotlight_end") }
        val before = ends()
        cover.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, ends())
        assertEquals(PrayActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aClosedCardLeavesNoRowBehindInTheBox() {
        Prefs.putBoolean("USER_CLICK_DELIVERY_BOX", true) // the box's tour was seen on an earlier day
        val phone = Phone(app, "box-close").launch().run(15)
        val fragment = (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val cards = fragment.binding.containerContent.deliveryPager.getChildAt(0) as RecyclerView
        val count = cards.adapter!!.itemCount
        cards.getChildAt(0).findViewById<View>(R.id.btn_close).performClick()
        phone.run(1)

        assertEquals(count - 1, cards.adapter!!.itemCount)
        // A row still standing for a card (one on its way out has no position) stands for one left.
        val rows = (0 until cards.childCount).map { cards.getChildAdapterPosition(cards.getChildAt(it)) }
            .filter { it != RecyclerView.NO_POSITION }
        assertTrue("rows $rows for ${count - 1} cards", rows.all { it < count - 1 })
    }

    /** Taps the box's first card, which shows the box's spotlight, and returns its cover. */
    private fun spotlightCover(phone: Phone): View {
        val main = phone.top as FragmentActivity
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val cards = fragment.binding.containerContent.deliveryPager.getChildAt(0) as ViewGroup
        cards.getChildAt(0).findViewById<View>(R.id.img_background).performClick()
        phone.run(1)
        return shown(main.window.decorView).single { it.id == R.id.field_cover }
    }

    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
