/*
 * Builds PraySettingActivity directly with Robolectric, waits until its list has items, then lays
 * the list out and reads the visible texts of its rows. The @Before step sets the tutorial flag
 * and bible type before the activity is created.
 */
package lib.bible.pray

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import lib.bible.R
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The prayer delivery settings list the delivery categories of the shipped content database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = lib.bible.host.PhoneApplication::class)
class PraySettingActivityTest {

    @Before
    fun firstRunDone() {
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
    }

    /**
     * Collects text only from TextViews whose own visibility is VISIBLE, depth first. It does not
     * check isShown, so a visible TextView inside a hidden parent still counts.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString())

    @Test
    fun theDeliveryCategoriesAreListed() {
        val activity = Robolectric.buildActivity(PraySettingActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_setting)
        // Up to 100 rounds, each idling 50 ms of looper time and sleeping 20 ms of real time, so
        // work on other threads can post its result.
        for (i in 0 until 100) {
            if ((list.adapter?.itemCount ?: 0) > 0) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.visibility == View.VISIBLE)
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000x5000 layout gives the rows room to
        // bind so that their texts exist.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        val shown = texts(list)
        // The list of texts is the failure message, so a missing category shows what was actually
        // listed.
        assertTrue(shown.toString(), shown.contains("今日禱告"))
        assertTrue(shown.toString(), shown.contains("晚禱"))
    }
}
