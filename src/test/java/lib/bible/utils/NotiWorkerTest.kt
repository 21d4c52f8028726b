/*
 * Follows both notifications end to end: switched on in notification settings, queued by main,
 * posted by their workers, and opened by tapping. The phone goes from main to settings to
 * notification settings, turns both switches on and closes back to main. It then checks that both
 * unique works exist. Notifications already posted are cleared, and each worker's `doWork` runs
 * synchronously. The two posted notifications are matched by an intent extra, and each is sent to
 * confirm it opens `PrayActivity` with its own fragment.
 */
package lib.bible.utils

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import java.util.concurrent.Executors
import lib.bible.MainActivity
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.bible.pray.PrayActivity
import lib.bible.pray.PrayEmotionStepOneFragment
import lib.bible.setting.noti.NotificationSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pray and emotion notifications: switched on in the settings, queued, posted, opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class NotiWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun notificationsSwitchedOnAreQueuedPostedByTheirWorkersAndOpenTheirDelivery() {
        firstRunDone(app)
        val phone = Phone(app, "noti").launch().run(15)

        // Main -> settings -> notification settings: both switches on; back out to main.
        phone.top!!.findViewById<View>(R.id.button_setting).performClick()
        phone.run(3)
        phone.top!!.findViewById<View>(R.id.item_noti).performClick()
        phone.run(2)
        assertEquals(NotificationSettingActivity::class.java.name, phone.topName)
        phone.top!!.findViewById<View>(R.id.pray_setting_layout).performClick()
        phone.top!!.findViewById<View>(R.id.emotion_setting_layout).performClick()
        // The first close leaves notification settings, the second leaves settings; the longer run
        // lets main finish resuming.
        phone.top!!.findViewById<View>(R.id.button_close).performClick()
        phone.run(2)
        phone.top!!.findViewById<View>(R.id.button_close).performClick()
        phone.run(10)
        assertEquals(MainActivity::class.java.name, phone.topName)

        // Main queued both workers.
        val wm = WorkManager.getInstance(app)
        // Unique work names are the package name plus these suffixes; `single()` fails if a name
        // has zero or several works.
        for (name in listOf(".noti.pray", ".noti.emotion")) {
            val state = wm.getWorkInfosForUniqueWork(app.packageName + name).get().single().state
            assertTrue(name, state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING)
        }

        // The switches' own notifications are gone; each worker, run as WorkManager runs it, posts its own.
        val nm = app.getSystemService(NotificationManager::class.java)
        // Anything posted while switching is cleared, so only the workers' notifications are
        // counted.
        nm.cancelAll()
        val executor = Executors.newSingleThreadExecutor()
        // `doWork` is called directly on the test thread, so each notification is posted before
        // the next line.
        TestWorkerBuilder.from(app, PrayNotiWorker::class.java, executor).build().doWork()
        TestWorkerBuilder.from(app, EmotionNotiWorker::class.java, executor).build().doWork()
        val posted = shadowOf(nm).allNotifications
        // Exactly two: one per worker.
        assertEquals(2, posted.size)

        // Tapping each opens its delivery: today's prayer, then the emotion prayer.
        fun tap(extra: String): FragmentActivity {
            // The single notification whose saved content intent carries the extra is sent; either
            // none or two matching fails.
            posted.single { shadowOf(it.contentIntent).savedIntent.hasExtra(extra) }.contentIntent.send()
            phone.run(5)
            assertEquals(PrayActivity::class.java.name, phone.topName)
            return phone.top as FragmentActivity
        }
        // The pray notification shows its fragment in `container_pray` with the title string
        // below.
        val pray = tap("is_noti_pray").supportFragmentManager.findFragmentById(R.id.container_pray)!!
        assertEquals("今日禱告", pray.requireView().findViewById<TextView>(R.id.text_pray_title).text.toString())
        val emotion = tap("is_noti_emotion").supportFragmentManager.findFragmentById(R.id.container_pray)
        // The emotion one replaces that fragment with the emotion first step, which is on screen.
        assertTrue(emotion is PrayEmotionStepOneFragment && emotion.requireView().isShown)
    }
}
