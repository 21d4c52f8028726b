package lib.bible.weather

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import lib.bible.MainActivity
import lib.bible.MainFragment
import lib.bible.host.Phone
import lib.bible.host.PhoneApplication
import lib.bible.setting.SettingActivity
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import lib.page.core.weather.DialogWeatherSettingCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The weather delivery switch in the settings, and the delivery box once it is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneApplication::class)
class WeatherDeliveryTest {
    private val app = ApplicationProvider.getApplicationContext<PhoneApplication>()

    @Test
    fun theWeatherSwitchInSettingsTurnsTheDeliveryOnAndTheBoxKeepsItsDeliveries() {
        Utils.setSawTutorial()
        Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
        BibleApp.settings().setBibleType("bible")
        Prefs.putBoolean("IS_CLICK_BOOK", true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        val phone = Phone(app, "weather").launch().run(15)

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
        val switch = checkBoxes(dialog.window!!.decorView).single()
        assertTrue(switch.isShown)
        switch.performClick()
        assertTrue(Prefs.getBoolean(DialogWeatherSettingCore.WEATHER_DELIVERY_ENABLED, false))
        assertEquals("09:00", Prefs.getString(DialogWeatherSettingCore.WEATHER_DELIVERY_INTERVAL_TIME, null))
        dialog.dismiss()

        // Back on main, the delivery box still holds its deliveries.
        settings.binding.buttonClose.performClick()
        phone.run(10)
        assertEquals(MainActivity::class.java.name, phone.topName)
        val fragment = (phone.top as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<MainFragment>().single()
        val box = fragment.binding.containerContent.deliveryPager
        val cards = box.getChildAt(0) as ViewGroup
        assertTrue(box.isShown && cards.childCount > 0 && cards.getChildAt(0).height > 0)
    }

    private fun checkBoxes(view: View): List<CheckBox> = when (view) {
        is CheckBox -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { checkBoxes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
