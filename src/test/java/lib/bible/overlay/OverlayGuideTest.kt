/*
 * Walks the overlay path end to end under Robolectric and checks that main then shows the overlay
 * guide once. The test stores the earlier choices, launches the app and marks its process as
 * cached. It then runs OverlayWorker and replays the service start the worker asked for. After
 * that it taps the bubble and waits through OverlayAdActivity to OverlaySelectActivity, then goes
 * on to main. The order matters: preferences are set before launch and the process importance
 * before the worker runs. Each click is followed by phone.run so that posted work, animations and
 * activity starts can advance.
 */
package lib.bible.overlay

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.os.Process
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestWorkerBuilder
import java.util.concurrent.Executors
import lib.bible.MainActivity
import lib.bible.R
import lib.bible.host.Phone
import lib.bible.host.firstRunDone
import lib.bible.host.PhoneApplication
import lib.page.core.BoxConfig
import lib.page.core.OverlayHelper
import lib.page.core.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The overlay bubble's way to its landing screen, and the overlay guide main shows after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class OverlayGuideTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun afterTheFirstOverlayLandingMainShowsTheOverlayGuideOnce() {
        firstRunDone(app)
        // The user's earlier choices: full-screen deliveries (PraySettingActivity) and the overlay on.
        BoxConfig.setBoxLocation(BoxConfig.fullLocation)
        // Both choices are stored before launch, so the launched app and the worker both read
        // them.
        Prefs.putBoolean(OverlayHelper.enabledKey, true)
        val phone = Phone(app, "overlay").launch().run(15)

        // The user leaves the app; WorkManager runs the overlay worker, the system starts its service.
        val am = app.getSystemService(ActivityManager::class.java)
        // The shadowed ActivityManager now lists only this app's own process, at cached
        // importance; this is how the test has the user leave the app.
        shadowOf(am).setProcesses(listOf(RunningAppProcessInfo(app.packageName, Process.myPid(), null)
            .apply { importance = RunningAppProcessInfo.IMPORTANCE_CACHED }))
        // doWork runs on the calling thread and its Result is not checked; the test looks instead
        // for the service start the worker requested.
        TestWorkerBuilder.from(app, OverlayWorker::class.java, Executors.newSingleThreadExecutor()).build().doWork()
        // Drains the shadow's queue of started-service intents until one targets OverlayService;
        // first throws if the queue runs out without one.
        val start = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == OverlayService::class.java.name }
        // Robolectric does not run started services by itself, so the captured intent is replayed
        // through create and startCommand with flags 0 and startId 1.
        Robolectric.buildService(OverlayService::class.java, start).create().startCommand(0, 1)
        phone.run(1)

        // The bubble is on screen; a tap leads through the loading screen to the landing screen.
        val bubble = windowViews().last {
            (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
        // The last overlay-type view is the newest window; isShown with a positive width means it
        // was laid out and is visible.
        assertTrue(bubble.isShown && bubble.width > 0)
        bubble.performClick()
        phone.run(1)
        // Under Robolectric the loading animation's drawable is never told its window is visible,
        // so it would not play; a phone's window does this (not the host's part yet).
        (phone.top as OverlayAdActivity).binding.lotteAniField.drawable.setVisible(true, false)
        // Ten ticks let the animation play out and the landing screen open.
        phone.run(10)
        assertEquals(OverlaySelectActivity::class.java.name, phone.topName)
        // The first-popup flag must already be stored by the time the landing screen is reached.
        assertTrue(Prefs.getBoolean(OverlayAdActivity.OVERLAY_FIRST_POPUP_KEY, false))

        // "Read the bible" goes to main, which shows the overlay guide on its own, once.
        phone.top!!.findViewById<View>(R.id.btn_next_bible).performClick()
        phone.run(5)
        assertEquals(MainActivity::class.java.name, phone.topName)
        // single() fails both when no guide is shown and when two are, which is how "once" is
        // checked.
        val guide = (phone.top as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<OverlayDeliveryGuide>().single()
        assertTrue(guide.dialog!!.isShowing && guide.binding.checkPermission.isShown)
        // The completion flag is stored as the guide is shown, not when the guide is closed.
        assertTrue(Prefs.getBoolean(OverlayAdActivity.OVERLAY_GUIDE_COMPLETE_KEY, false))
    }

    /** The views the window manager shows (the phone's screen), oldest first. */
    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> {
        // WindowManagerGlobal and its mViews field are hidden framework members, reached here by
        // reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        // getInstance is static, so it is invoked with a null receiver.
        val instance = global.getMethod("getInstance").invoke(null)
        // Field.get returns the field's own list object, so it reflects the windows open at the
        // moment of the call.
        return global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    }
}
