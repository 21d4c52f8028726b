package lib.page.core

import android.content.Intent
import lib.bible.databinding.ActivitySetting2Binding
import lib.bible.setting.noti.NotificationSettingActivity
import lib.page.core.util.EventLogger

/**
 * Settings section: the notification settings row, which opens NotificationSettingActivity.
 */
class NotiSub(val binding: ActivitySetting2Binding) {

    init {
        SettingItemRow.bind(binding.itemNoti, icon = "setting_alarm", title = "title_noti_setting") { view ->
            EventLogger.sendEventLog("click_setting_noti")
            view.context.startActivity(Intent(view.context, NotificationSettingActivity::class.java))
        }
    }
}
