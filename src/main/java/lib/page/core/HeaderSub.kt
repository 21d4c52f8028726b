package lib.page.core

import lib.bible.databinding.ActivitySetting2Binding
import lib.bible.setting.SettingActivity

/**
 * Settings section: the title bar and the section headers, in the current theme's colours.
 */
class HeaderSub(val binding: ActivitySetting2Binding, val mActivity: SettingActivity) {

    init {
        applyTheme()
    }

    fun applyTheme() {
        binding.layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        val color = ThemeManager.primaryColor
        // The AI header is absent from some layout configurations.
        listOfNotNull(
            binding.headerGeneral, binding.headerLockscreen, binding.headerNoti, binding.headerDelivery,
            binding.headerGpt, binding.headerOther, binding.headerSupport, binding.headerAppInfo,
        ).forEach { it.setTextColor(color) }
    }
}
