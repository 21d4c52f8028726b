/*
 * Wires three toggle rows of the settings screen when the section is created. The button-swap and
 * OK-moves-next rows go through bindTableToggle, which reads their state from the settings table
 * and writes each tap back to it. The pronunciation row is handed to SettingItemRow.bindToggle,
 * which keeps its state under PronunciationDatabase.showPronunciationKey. Every change is logged
 * as an event named after the setting and its new state.
 */
package lib.page.core

import android.view.View
import lib.bible.databinding.ActivitySetting2Binding
import lib.bible.databinding.ItemSettingBinding
import lib.bible.setting.SettingActivity
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

/**
 * Settings section: general behaviour of the reading screen. Swapping the prev/next buttons and
 * letting the OK button also move to the next verse are kept in the settings table
 * ("key_button_swap", "key_ok_button_next"); showing the pronunciation help is a preference.
 */
class GeneralSub(val binding: ActivitySetting2Binding, val mActivity: SettingActivity) {

    companion object {
        const val KEY_BUTTON_SWAP = "key_button_swap"
        const val KEY_OK_BUTTON_NEXT = "key_ok_button_next"
    }

    init {
        // Without a stored row, swap starts off and OK-moves-next starts on.
        bindTableToggle(binding.itemButtonSwap, KEY_BUTTON_SWAP, false, "title_button_swap")
        bindTableToggle(binding.itemOkButtonNext, KEY_OK_BUTTON_NEXT, true, "title_ok_button_next")
        SettingItemRow.bindToggle(
            binding.itemOkPronunciation,
            PronunciationDatabase.showPronunciationKey,
            false,
            title = "title_show_pronunciation"
        ) { checked ->
            EventLogger.sendEventLog(if (checked) "setting_pronunciation_on" else "setting_pronunciation_off")
        }
    }

    /**
     * A stored row counts as on when its second column is non-zero; with no row, or when the query
     * throws, the default given by the caller is used.
     */
    private fun readTableFlag(key: String, default: Boolean): Boolean {
        return try {
            DatabaseHelper.getInstance().settingTable.queryBooleanSetting(key).use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(1) != 0 else default
            }
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Each tap flips the checkbox, stores the new value under key and logs "setting_<key>_on" or
     * "_off", e.g. "setting_key_button_swap_on".
     */
    private fun bindTableToggle(item: ItemSettingBinding, key: String, default: Boolean, title: String) {
        SettingItemRow.bind(item, title = title)
        item.checkItemSettingToggle.visibility = View.VISIBLE
        item.checkItemSettingToggle.setButtonDrawable(ThemeManager.checkboxSettingDrawable)
        item.checkItemSettingToggle.isChecked = readTableFlag(key, default)
        item.root.onThrottleClick {
            // The new state comes from the checkbox itself, not from the table, so the row and the
            // stored value follow the same tap.
            val checked = !item.checkItemSettingToggle.isChecked
            item.checkItemSettingToggle.isChecked = checked
            try {
                DatabaseHelper.getInstance().settingTable.putBoolean(key, checked)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            EventLogger.sendEventLog("setting_${key}_${if (checked) "on" else "off"}")
        }
    }
}
