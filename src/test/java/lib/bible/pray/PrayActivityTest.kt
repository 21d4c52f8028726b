package lib.bible.pray

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import lib.bible.R
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The prayer delivery: today's prayer from the shipped content database, and its completion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class PrayActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun firstRunDone() {
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
    }

    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Opens today's prayer (category 101) as the delivery settings list does; returns its first text. */
    private fun openTodaysPrayer(): Pair<PrayActivity, String> {
        val intent = Intent(app, PrayActivity::class.java).putExtra("category_code", "101")
        val activity = Robolectric.buildActivity(PrayActivity::class.java, intent).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.container_pray)?.view != null }
        val view = activity.supportFragmentManager.findFragmentById(R.id.container_pray)!!.requireView()
        assertEquals("今日禱告", view.findViewById<TextView>(R.id.text_pray_title).text.toString())
        return activity to view.findViewById<TextView>(R.id.text_pray_content1).text.toString()
    }

    @Test
    fun todaysPrayerShowsAndAmenCompletesItSoTheNextOneComes() {
        val (activity, first) = openTodaysPrayer()
        assertEquals("主啊，感謝你賜下新的一天，求你引導我今天的腳步。", first)

        activity.binding.btnPrayCheck.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)

        val (_, next) = openTodaysPrayer()
        assertEquals("天父，求你使我在忙碌中仍能安靜聆聽你的聲音。", next)
    }
}
