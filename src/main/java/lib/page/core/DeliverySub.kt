/*
 * Wires four rows of the settings screen when constructed. Each click first logs its own event
 * name, then opens a settings activity, the overlay guide sheet or the weather dialog, using the
 * clicked view's context. The object holds no state beyond the binding.
 */
package lib.page.core

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import lib.bible.databinding.ActivitySetting2Binding
import lib.bible.overlay.OverlayDeliveryGuide
import lib.bible.pray.PraySettingActivity
import lib.bible.userdelivery.MyMemoDeliverySettingActivity
import lib.page.core.util.EventLogger
import lib.page.core.weather.DialogWeatherSettingCore

/**
 * Settings section: the deliveries. Prayer deliveries, own memo deliveries, the overlay bubble and
 * the weather delivery each open their own settings.
 */
class DeliverySub(val binding: ActivitySetting2Binding) {

    init {
        SettingItemRow.bind(binding.itemDeliveryPray, icon = "pray_cate_setting", title = "title_delivery_pray_setting") { view ->
            EventLogger.sendEventLog("click_setting_delivery_pray")
            view.context.startActivity(Intent(view.context, PraySettingActivity::class.java))
        }
        SettingItemRow.bind(binding.itemUserDeliveryPray, title = "my_memo_delivery_header") { view ->
            EventLogger.sendEventLog("click_setting_my_delivery")
            view.context.startActivity(Intent(view.context, MyMemoDeliverySettingActivity::class.java))
        }
        SettingItemRow.bind(binding.itemOverlaySetting, title = "title_overlay_setting") { view ->
            EventLogger.sendEventLog("click_setting_overlay")
            // The guide is a fragment and needs a FragmentActivity; with any other context the
            // click only logs.
            val activity = view.context as? FragmentActivity ?: return@bind
            // Showing a fragment after the activity has saved its state throws, so the click is
            // ignored then.
            if (!activity.supportFragmentManager.isStateSaved) {
                OverlayDeliveryGuide().show(activity.supportFragmentManager, "OverlayDeliveryGuide")
            }
        }
        SettingItemRow.bind(binding.itemWeatherSetting, title = "weather_delivery_name") { view ->
            EventLogger.sendEventLog("click_setting_weather")
            DialogWeatherSettingCore(view.context).show()
        }
    }
}
