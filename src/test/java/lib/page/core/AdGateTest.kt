/*
 * Robolectric tests that drive a screen's ad gates against ad SDKs that answer with no fill. They
 * check that the user's continuation runs exactly once, that the event's entry leaves adDialogMap,
 * that the splash posts one app-open code and starts MainActivity, and that a native banner hides
 * itself and loads again. screen() builds the activity and injects the ad config after start-up
 * has settled. idleUntil pumps both the main looper and real time, because SDK answers arrive
 * asynchronously.
 */
package lib.page.core

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import lib.bible.MainActivity
import lib.bible.R
import lib.bible.SplashActivity
import lib.bible.host.PhoneApplication
import lib.page.core.util.FirebaseOpenAdConfig
import lib.page.core.widget.OverViewActivity
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ad gates run on the ad SDK stand-ins, which answer "no fill"; whatever the gate, the
 * user's flow must go on. The full-screen gate is configured as Remote Config serves it to an
 * ad-enabled build ("<app>_open_ad": an AdMob unit for the event), so the gate really asks the SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class AdGateTest {
    private val event = "pray_complete"

    /**
     * The event name is written into both event_list and the keyset key, so the gate's lookup for
     * `event` finds this AdMob entry with is_show set to true.
     */
    private fun adConfig(): FirebaseOpenAdConfig = Gson().fromJson("""{
        "interstition_native_ad": {"event_list": "$event",
          "keyset": {"$event": {"name": "full", "type": "admob", "is_show": true, "key_set": {"ad_unit_id": "ca-app-pub-0/1"}}}}}""",
        FirebaseOpenAdConfig::class.java)

    /**
     * Polls for up to 10 s of wall-clock time. Each round advances the main looper by 10 ms of
     * virtual time and sleeps 10 ms of real time, so background SDK threads can post their
     * results. A condition that never holds fails the test with the given description after about
     * 500–1000 rounds.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** A screen of the app (any BaseActivity2 carries the gates), with the event's ad configured. */
    private fun screen(): BaseActivity2 {
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), OverViewActivity::class.java)
            .putExtra("popup_layout", R.layout.layout_textview)
        val activity = Robolectric.buildActivity(OverViewActivity::class.java, intent).setup().get()
        // Start-up posts run before openAdConfig is assigned, so nothing queued during setup can
        // overwrite the injected config.
        shadowOf(Looper.getMainLooper()).idle()
        activity.openAdConfig = adConfig()
        return activity
    }

    @Test
    fun preloadedFullScreenAdWithNoFillLetsTheFlowGoOn() {
        val activity = screen()
        activity.preloadAd(event)
        // The map entry appears only after the preload starts. The extra idle flushes its load
        // callback before the test checks that nothing was loaded.
        idleUntil("the preload") { activity.adDialogMap[event] != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.adDialogMap[event]!!.isLoaded())

        var wentOn = 0
        // wentOn counts invocations, so the assertion also catches a continuation that runs twice.
        activity.showNativeAd(event, R.raw.basic_start, R.raw.basic_repeat, "") { wentOn++ }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, wentOn)
    }

    @Test
    fun instantFullScreenAdShowsItsLoadingScreenThenGoesOnAndFreesTheEvent() {
        val activity = screen()
        // Preloading is switched off, so showNativeAd has no preloaded entry and must load on
        // demand.
        Prefs.putBoolean("active_preload", false)

        var wentOn = 0
        activity.showNativeAd(event, R.raw.basic_start, R.raw.basic_repeat, "") { wentOn++ }
        idleUntil("the ad gate's answer") { wentOn > 0 }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, wentOn)
        // The loading screen's fragment must be gone once the flow has continued.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ADMOB_NATIVE"))
        // The event is free again, so the next request for it is not swallowed.
        assertFalse(activity.adDialogMap.containsKey(event))
    }

    class AppOpenEvents {
        /**
         * EventBus may deliver from another thread, so the list is copy-on-write.
         */
        val codes = CopyOnWriteArrayList<Int>()

        @Subscribe
        fun onAppOpenEvent(event: AppOpenEvent) {
            codes.add(event.code)
        }
    }

    @Test
    fun splashAppOpenAdReportsNotReadyAndTheSplashGoesOnToMain() {
        val events = AppOpenEvents()
        EventBus.getDefault().register(events)
        // The finally block unregisters the subscriber even if an assertion fails, so the default
        // bus carries nothing into other tests.
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            // The list must be exactly [4]: one event, with no duplicates.
            assertEquals(listOf(4), events.codes.toList())
            assertTrue(splash.isFinishing)
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun anAdPopcornNativeBannerHidesItsNoFillAndLoadsAgainWhenAskedAgain() {
        val activity = screen()
        val answers = CopyOnWriteArrayList<String?>()
        val provider = AdPopcornNativeBanner2("adpopcorn_n", AdPreloadHolder.Model().apply { adKey = "adpopcorn_n" })
        provider.listener = object : BaseAdProvider.Listener {
            override fun onLoaded(provider: BaseAdProvider) {}
            override fun onFailed(provider: BaseAdProvider, message: String?) { answers.add(message) }
            override fun onClicked(provider: BaseAdProvider) {}
        }
        // The provider is attached to the activity before any createView call.
        provider.attach(activity)
        val container = FrameLayout(activity)

        provider.createView(container)
        idleUntil("the first answer") { answers.size == 1 }
        // The check separates INVISIBLE from GONE: the no-fill view stays in the layout but is
        // hidden.
        assertEquals(View.INVISIBLE, container.findViewById<View>(R.id.adpopcorn_native_ad).visibility)
        // A second createView on the same container must start a new load, bringing the answer
        // count to two.
        provider.createView(container)
        idleUntil("the second answer") { answers.size == 2 }
        // The SDK's own answer, not the provider's timeout.
        assertEquals(listOf("No ad", "No ad"), answers.toList())
    }
}
