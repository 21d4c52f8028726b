/*
 * Fakes a first run done a day ago, at a local time of 20:xx, then opens today's prayer card from
 * main's delivery pager. It says Amen and follows the completion screen's next-prayer button. The
 * default time zone is chosen from the current UTC hour so that the local hour reads 20. Every
 * category but one has its delivery time moved a day back, and a Remote Config template asks for
 * the completion screen. @After restores the zone and an empty template, because both are
 * process-wide.
 */
package lib.bible.complete

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import java.util.TimeZone
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import lib.bible.MainFragment
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.firstRunDone
import lib.bible.pray.PrayActivity
import lib.page.core.DatabaseHelper
import lib.page.core.LastReadPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The completion screen's "next prayer": after today's prayer, the day's next delivery opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class NextPrayerTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    /**
     * The zone is captured when the test instance is created, before the test changes it.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restore() {
        FirebaseRemoteConfig.publishTemplate(emptyMap())
        TimeZone.setDefault(zone)
    }

    @Test
    fun aDayAfterTheFirstRunTheCompletionScreensNextPrayerShowsTheNextDelivery() {
        firstRunDone(app)
        // The phone's time zone puts it at 20:xx, before today's evening prayer (21:00), so
        // yesterday's is still waiting; the box marks the ones arrived today as delivered.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // This is the offset that brings the current UTC hour to 20, folded into the range -9 to
        // +14. For example, at UTC 3 the value is 20 - 3 = 17, which is above 14, so it becomes 17
        // - 24 = -7, and 3 - 7 gives 20 on the previous day.
        val offset = (20 - utcHour).let { if (it > 14) it - 24 else it }
        // The %+03d format gives a signed two-digit hour, so -7 becomes GMT-07:00 and 4 becomes
        // GMT+04:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
        // The first run was a day ago: the app's first-run writer set each category's read date to
        // that moment (today's prayer to 0), so every category has arrived since.
        LastReadPosition.initDeliveryTimes()
        val dayAgo = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
        // Every category except code 101 is moved to a day ago. Code 101 keeps the value set by
        // initDeliveryTimes.
        DatabaseHelper.getInstance().items.filter { it.categoryCode != "101" }
            .forEach { DatabaseHelper.getInstance().updateTimestamp(it.categoryCode, dayAgo) }
        // The ad config published on Remote Config asks for the completion screen (only_rectangle).
        FirebaseRemoteConfig.publishTemplate(mapOf("bible_open_ad" to
            """{"compatible_android_go":false,"only_rectangle":true,"show_weather":false}"""))

        val phone = Phone(app, "next-prayer").launch().run(15)
        val main = phone.top as FragmentActivity
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // The user swipes the box to today's prayer's card.
        val pager = fragment.binding.containerContent.deliveryPager
        val cards = pager.getChildAt(0) as ViewGroup
        var card: View? = null
        // Pages through the pager until a card whose shown texts include the today's-prayer title
        // is laid out among the first child's children. The loop stops at the first match.
        for (i in 0 until pager.adapter!!.itemCount) {
            pager.currentItem = i
            phone.run(1)
            card = (0 until cards.childCount).map { cards.getChildAt(it) }.firstOrNull { "今日禱告" in texts(it) }
            if (card != null) break
        }
        // card!! fails the test if no page showed the today's-prayer card.
        card!!.findViewById<View>(R.id.img_background).performClick()
        phone.run(1)
        // The cover is clicked only when exactly one shown view has its id. singleOrNull returns
        // null for none or several, and the step is then skipped.
        shown(main.window.decorView).singleOrNull { it.id == R.id.field_cover }?.performClick()
        phone.run(3)
        val pray = phone.top as PrayActivity
        pray.binding.btnPrayCheck.performClick() // Amen
        phone.run(3)
        val complete = phone.top as DeliveryCompleteActivity
        complete.binding.btnNextPray.performClick()
        phone.run(3)

        val next = phone.top as PrayActivity
        // The prayer texts are read from the fragment inside container_pray, and requireView fails
        // if that fragment has no view.
        val view = next.supportFragmentManager.findFragmentById(R.id.container_pray)!!.requireView()
        // The day's next delivery: yesterday's evening prayer, still unread.
        val title = view.findViewById<TextView>(R.id.text_pray_title)
        val content = view.findViewById<TextView>(R.id.text_pray_content1)
        assertTrue(title.isShown && content.isShown)
        assertEquals("晚禱", title.text.toString())
        assertEquals("主啊，謝謝你一整天的看顧，求你賜我安穩的睡眠。", content.text.toString())
    }

    /**
     * Lists a shown view and all of its shown descendants, groups included. A hidden view drops
     * its whole subtree.
     */
    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /**
     * Keeps only the TextViews from shown, so texts on hidden cards are never matched.
     */
    private fun texts(view: View): List<String> = shown(view).filterIsInstance<TextView>().map { it.text.toString() }
}
