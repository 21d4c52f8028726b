/*
 * Tests the weather delivery from the settings switch through the fetch to main's delivery box and
 * the weather screen. Setup fixes the first-run state, grants notifications and overlays, moves
 * the default time zone to the local afternoon and gives the location manager a last known fix.
 * Because Robolectric does not run started services by itself, `runStartedServices` drains the
 * app's service starts and delivers each `LockScreenService` start to one controller kept in
 * `service`. `boxWeatherCard` pages main's box until the weather card is visible. The `views`,
 * `texts` and `checkBoxes` helpers search whole view trees, hidden views included.
 */
package lib.bible.weather

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieAnimationView
import java.util.TimeZone
import lib.bible.MainActivity
import lib.bible.MainFragment
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.host.saveScreen
import lib.bible.monitoring.LockScreenService
import lib.bible.setting.SettingActivity
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import lib.page.core.weather.DialogWeatherSettingCore
import lib.page.core.weather.WeatherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/**
 * The weather delivery: the switch in the settings turns it on, the lock-screen service's start
 * fetches the weather at the phone's place from the weather server, the box shows it and opens it.
 * Without the location, turning the switch on asks for it, and allowing it fetches the weather.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeatherDeliveryTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()
    /**
     * Built on the first matching start and reused, so repeated starts reach the same service
     * instance, as `startService` would.
     */
    private var service: ServiceController<LockScreenService>? = null

    @Before
    fun aPhoneInSeoulInTheAfternoon() {
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
        Prefs.putBoolean("IS_CLICK_BOOK", true)
        // With the tour marked as seen, no tour overlay covers the box.
        Prefs.putBoolean("USER_CLICK_DELIVERY_BOX", true) // the box's tour was seen on an earlier day
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        // A phone where it is now the afternoon, past the delivery time 09:00.
        val utcHour = (System.currentTimeMillis() / 3_600_000 % 24).toInt()
        // Picks an offset in -12..+11 that makes the local hour 13. At UTC 20, (13 − 20 + 12) mod
        // 24 − 12 = −7, giving "GMT-07:00" and 13:00 local. At UTC 2 it gives "GMT+11:00".
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format((13 - utcHour + 12).mod(24) - 12)))
        // The phone knows where it is (Seoul): the stand-in server answers 15.2° there.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.5; longitude = 127.0; time = System.currentTimeMillis() }
        // The app's last-known-location lookup for GPS returns this Seoul fix.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
    }

    @Test
    fun theWeatherSwitchInSettingsTurnsTheDeliveryOnAndTheBoxOpensTheFetchedWeather() {
        // Granted up front, so turning the switch on needs no permission dialog here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) // allowed earlier
        val phone = Phone(app, "weather").launch().run(15)
        // Drains starts from the first launch so later calls only see new ones.
        runStartedServices()

        // Main -> settings: the weather row opens the weather setting, whose switch the user turns on.
        phone.top!!.findViewById<View>(lib.bible.R.id.button_setting).performClick()
        phone.run(3)
        val settings = phone.top as SettingActivity
        val row = settings.binding.itemWeatherSetting
        assertEquals("Weather", row.textItemSettingTitle.text.toString())
        assertTrue(row.root.isShown)
        row.root.performClick()
        phone.run(1)
        val dialog = ShadowDialog.getLatestDialog()
        // The setting dialog has exactly one check box, its on switch.
        val switch = checkBoxes(dialog.window!!.decorView).single()
        assertTrue(switch.isShown)
        switch.performClick()
        // The click alone stores the enabled flag, before the dialog closes.
        assertTrue(Prefs.getBoolean(DialogWeatherSettingCore.WEATHER_DELIVERY_ENABLED, false))
        dialog.dismiss()
        settings.binding.buttonClose.performClick()
        phone.run(3)
        assertEquals(MainActivity::class.java.name, phone.topName)

        // The app is opened again: main starts the lock-screen service, whose start fetches the weather.
        phone.launch().run(15)
        runStartedServices()
        phone.run(3)

        // The next opening: the box holds the weather card with the temperature and the delivery time.
        val card = boxWeatherCard(phone.launch().run(15))
        assertTrue(card.isShown && card.height > 0)
        // The temperature is shown in whole degrees.
        assertEquals("15°", card.findViewById<TextView>(lib.bible.R.id.text_temperature).text.toString())
        assertEquals("09:00", card.findViewById<TextView>(lib.bible.R.id.text_delivery_time).text.toString())
        // A non-null composition means the card's animation actually loaded.
        assertNotNull(card.findViewById<LottieAnimationView>(lib.bible.R.id.img_delivery_type).composition)

        // Tapping it opens the weather with the temperature and its icon.
        card.findViewById<View>(lib.bible.R.id.img_background).performClick()
        phone.run(3)
        assertEquals(WeatherActivity::class.java.name, phone.topName)
        val screen = phone.top!!.window.decorView
        assertTrue(texts(screen).contains("15°"))
        assertNotNull(views(screen).filterIsInstance<LottieAnimationView>().single { it.isShown && it.width > 0 }.composition)
    }

    @Test
    fun theSwitchTurnedOnWithoutLocationAsksForItAndOnceAllowedTheBoxHoldsTheWeather() {
        // No location permission is granted in this test, so the switch must ask.
        val phone = Phone(app, "weather-location").launch().run(15)
        phone.top!!.findViewById<View>(lib.bible.R.id.button_setting).performClick()
        phone.run(3)
        val settings = phone.top as SettingActivity
        settings.binding.itemWeatherSetting.root.performClick()
        phone.run(1)
        val setting = ShadowDialog.getLatestDialog()
        checkBoxes(setting.window!!.decorView).single().performClick()
        phone.run(1)

        // The location dialog asks; its button sends the system's prompt, where the user allows.
        val ask = ShadowDialog.getLatestDialog()
        val button = ask.findViewById<Button>(lib.bible.R.id.btn_done)
        assertTrue(ask.isShowing && button.isShown && button.width > 0)
        saveScreen(ask.window!!.decorView, "weather-location-dialog")
        button.performClick()
        val request = shadowOf(settings).lastRequestedPermission
        // The button requests fine then coarse location, in that order.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        phone.leaveAndReturn {
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            // Both permissions are granted before the result is delivered, so the settings screen
            // sees them held when it handles the result.
            settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        }
        phone.run(3)
        setting.dismiss()
        settings.binding.buttonClose.performClick()
        phone.run(3)

        // The next opening (no service start needed): the box holds the weather fetched on the grant.
        val card = boxWeatherCard(phone.launch().run(15))
        assertEquals("15°", card.findViewById<TextView>(lib.bible.R.id.text_temperature).text.toString())
    }

    @Test
    fun onAFreshInstallTheActionBarsWeatherIconOpensTheWeather() {
        // "show_weather_delivery" was never saved (no open-ad config fetched): the icon shows the weather.
        val phone = Phone(app, "weather-icon").launch().run(15)
        val icon = phone.top!!.findViewById<View>(lib.bible.R.id.goto_coupang)
        assertTrue(icon.isShown)
        icon.performClick()
        phone.run(3)
        assertEquals(WeatherActivity::class.java.name, phone.topName)
    }

    /** The weather card of main's delivery box, paged to with the box's next button. */
    private fun boxWeatherCard(phone: Phone): View {
        // The delivery pager's first child is its inner `RecyclerView`, whose children are the
        // drawn cards.
        val fragment = (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val cards = fragment.binding.containerContent.deliveryPager.getChildAt(0) as RecyclerView
        // Tries at most one next click per card, running the phone after each; `!!` fails if no
        // weather card ever shows.
        repeat(cards.adapter!!.itemCount) {
            if (weatherCard(cards) == null) cards.getChildAt(0).findViewById<View>(lib.bible.R.id.btn_next).performClick()
            phone.run(1)
        }
        return weatherCard(cards)!!
    }

    /** The system's part: runs each start of the lock-screen service the app asked for. */
    private fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            // Starts of other services are consumed and skipped.
            if (intent.component?.className != LockScreenService::class.java.name) continue
            val running = service ?: Robolectric.buildService(LockScreenService::class.java, intent).create().also { service = it }
            // Flags 0 and start id 1 for every start.
            running.withIntent(intent).startCommand(0, 1)
        }
    }

    /**
     * A card counts only if it is shown and has a visible "Weather for 09:00" text.
     */
    private fun weatherCard(cards: RecyclerView): View? = (0 until cards.childCount).map { cards.getChildAt(it) }
        .firstOrNull { it.isShown && texts(it).contains("Weather for 09:00") }

    /**
     * Unlike `texts`, keeps hidden views; only `texts` filters by `isShown`.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun checkBoxes(view: View): List<CheckBox> = views(view).filterIsInstance<CheckBox>()
}
