/*
 * Builds the settings screen's four rows (off-app period, quiet-hours alarm, content sort order
 * and unlock word) from AlarmSettings, and wires each row's throttled click to a dialog. Each
 * dialog callback writes the choice back to AlarmSettings and then refreshes that row's summary
 * text, so the summary always reflects what was just stored. All setup runs from the constructor,
 * so the binding must already be inflated when the binder is created. The summary helpers map
 * stored setting keys to localized labels by position in string-array resources.
 */
package lib.page.core

import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import java.util.Calendar
import java.util.HashMap
import lib.bible.R
import lib.bible.databinding.ActivitySetting2Binding
import lib.page.core.util.ViewExtensions

/**
 * Holds no state of its own beyond the binding; every value shown is read from AlarmSettings when
 * it is needed.
 */
class SettingsBinder(val binding: ActivitySetting2Binding) {

    /**
     * Runs every row setup at construction, so no separate call is needed before the screen works.
     */
    init { initViews() }

    fun initExtras() {
    }

    // Returns the time in millis at which the off-app period ends, or 0 when it is off.
    fun computeEndTime(key: String): String {
        val millis = System.currentTimeMillis()
        var longValue = 0L
        // "0" or empty gives 0; "repeat_10" and "repeat_30" add 10 and 30 minutes; "today" gives
        // midnight starting tomorrow; any other key is parsed as minutes, so "45" gives now +
        // 2,700,000 ms, and a non-numeric key throws NumberFormatException.
        if (!key.contentEquals("0") && !TextUtils.isEmpty(key)) {
            if (key.contentEquals("repeat_10")) longValue = millis + 600000
            else if (key.contentEquals("repeat_30")) longValue = millis + 1800000
            else if (key.contentEquals("today")) {
                longValue = timeOfDay(1, 0, 0)
            } else longValue = millis + 60000 * Integer.parseInt(key)
        }
        return longValue.toString()
    }

    /**
     * Sets the clock fields on today's date in the default time zone, then moves forward by day
     * days, so (1, 0, 0) is the start of tomorrow.
     */
    fun timeOfDay(day: Int, hour: Int, min: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = min
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.DATE, day)
        return calendar.time.time
    }

    /**
     * Picks the summary label from the stored timeout key: "0" uses entry 0, "repeat_10" entry 4
     * and "repeat_30" entry 5 of items_off_app. Other keys show the stored end time while it lies
     * in the future; once it has passed, the row reads the same as off.
     */
    fun describeOffApp(): String {
        val alarmSetting = AlarmSettings
        val timeOff = alarmSetting.getOffAppTimeout()
        val t2r = alarmSetting.getOffAppUntil().toLong()
        val millis = System.currentTimeMillis()
        return if (timeOff.contentEquals("0")) binding.root.context.resources.getStringArray(R.array.items_off_app)[0]
        else if (timeOff.contentEquals("repeat_10")) binding.root.context.resources.getStringArray(R.array.items_off_app)[4]
        else if (timeOff.contentEquals("repeat_30")) binding.root.context.resources.getStringArray(R.array.items_off_app)[5]
        else if (t2r > millis) {
            // Formats the end time relative to now at minute resolution, including the clock time.
            val format = DateUtils.getRelativeDateTimeString(
                App.getAppContext(), t2r,
                DateUtils.MINUTE_IN_MILLIS, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_SHOW_TIME
            ).toString()
            // Uses the Quran wording when the primary bible is the Quran type.
            if (BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.quranType) {
                binding.root.context.resources.getString(R.string.des_app_appear_after_set_time_quran, format)
            } else {
                binding.root.context.resources.getString(R.string.des_app_appear_after_set_time, format)
            }
        } else {
            binding.root.context.resources.getStringArray(R.array.items_off_app)[0]
        }
    }

    /**
     * An empty result tells callers to hide the summary view.
     */
    fun getAlarmSummary(): String {
        val alarmSetting = AlarmSettings
        val html = alarmSetting.getQuietHours()
        return if (!alarmSetting.isQuietHoursEnabled()) "" else html
    }

    fun setupOffApp() {
        with(ViewExtensions) {
            binding.itemOffApp.root.onThrottleClick {
                val dialog = OffAppDialog(binding.root.context)
                dialog.setListener(object : OffAppDialog.OffAppSelectListener {
                    override fun onSelected(key: String, label: String) {
                        // The setting must be saved before describeOffApp runs, because that
                        // method reads the stored values rather than the selected key.
                        AlarmSettings.setOffApp(key, computeEndTime(key))
                        binding.itemOffApp.textItemSettingSummary.setText(describeOffApp())
                    }
                })
                dialog.show()
            }
        }
        binding.itemOffApp.imageItemSettingIcon.setImageResource(R.drawable.setting_off)
        binding.itemOffApp.textItemSettingTitle.setText(R.string.title_off_app)
        binding.itemOffApp.textItemSettingSummary.setText(describeOffApp())
    }

    fun setupAlarm() {
        val itemOffForAlarm = binding.itemOffForAlarm
        itemOffForAlarm.imageItemSettingIcon.setImageResource(R.drawable.setting_alarm)
        itemOffForAlarm.textItemSettingTitle.setText(R.string.setting_turn_off_alarm_title)
        with(ViewExtensions) {
            itemOffForAlarm.root.onThrottleClick {
                val dialog = AlarmSettingDialog()
                dialog.setOnSaveListener(object : AlarmSettingDialog.OnSaveListener {
                    // Repeats the initial visibility rule after saving, so disabling quiet hours
                    // hides the summary again.
                    override fun onSave() {
                        val str = getAlarmSummary()
                        if (!TextUtils.isEmpty(str)) {
                            itemOffForAlarm.textItemSettingSummary.visibility = View.VISIBLE
                            itemOffForAlarm.textItemSettingSummary.setText(str)
                        } else itemOffForAlarm.textItemSettingSummary.visibility = View.GONE
                    }
                })
                dialog.show()
            }
        }
        val summary = getAlarmSummary()
        if (!TextUtils.isEmpty(summary)) {
            itemOffForAlarm.textItemSettingSummary.visibility = View.VISIBLE
            itemOffForAlarm.textItemSettingSummary.setText(summary)
        } else itemOffForAlarm.textItemSettingSummary.visibility = View.GONE
    }

    fun setupSort() {
        val itemSortContent = binding.itemSortContent
        itemSortContent.imageItemSettingIcon.setImageResource(R.drawable.setting_random)
        itemSortContent.textItemSettingTitle.setText(R.string.title_sort_content)
        itemSortContent.textItemSettingSummary.setText(getSortOrderTitle())
        with(ViewExtensions) {
            itemSortContent.root.onThrottleClick {
                val dialog = SortWordDialog()
                dialog.setOnSortSelectedListener(object : SortWordDialog.OnSortSelectedListener {
                    override fun onSortSelected(contentEquals: String?, html: String?) {
                        val st = AlarmSettings
                        // Throws if the dialog reports a null key; the summary shows the dialog's
                        // label directly rather than being recomputed.
                        st.setSortWord(contentEquals!!)
                        itemSortContent.textItemSettingSummary.setText(html)
                    }
                })
                dialog.show()
            }
        }
    }

    fun setupUnlockWord() {
        val itemUnlockWord = binding.itemUnlockWord
        // A package name containing "quickquran" selects the Quran icon; a null package name
        // throws here.
        if (BibleApp.appPackageName!!.contains("quickquran")) itemUnlockWord.imageItemSettingIcon.setImageResource(R.drawable.setting_unlock_word_quran)
        else itemUnlockWord.imageItemSettingIcon.setImageResource(R.drawable.setting_unlock_word)

        itemUnlockWord.textItemSettingTitle.setText(R.string.title_unlock_word)
        itemUnlockWord.textItemSettingSummary.setText(getUnlockWordTitle())
        with(ViewExtensions) {
            itemUnlockWord.root.onThrottleClick {
                val dialog = UnlockDialog()
                dialog.setListener(object : UnlockDialog.OnWordSelectedListener {
                    override fun onWordSelected(contentEquals: String?, html: String?) {
                        if (contentEquals != null) {
                            // Only the "edit" choice also stores the dialog's text, since that
                            // text is the custom word itself.
                            if (contentEquals.contentEquals("edit")) AlarmSettings.setUnlockWord(contentEquals, html)
                            else AlarmSettings.setUnlockWord(contentEquals)
                            itemUnlockWord.textItemSettingSummary.setText(html)
                        }
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * initExtras runs last, after the four standard rows have been set up.
     */
    fun initViews() {
        setupOffApp()
        setupAlarm()
        setupSort()
        setupUnlockWord()
        initExtras()
    }

    /**
     * Pairs the ids with the resource labels by position, so "random" maps to the second label; an
     * unknown stored id returns null.
     */
    fun getSortOrderTitle(): String? {
        val ids = arrayOf("planned", "random")
        val strs = binding.root.context.resources.getStringArray(R.array.setting_onscreen_show_order_titles)
        val search: MutableMap<String, String> = HashMap<String, String>()
        for (i in 0 until strs.size) {
            search[ids[i]] = strs[i]
        }
        return search[AlarmSettings.getSortWord()]
    }

    /**
     * The Quran build uses its own id list and label array; in both branches a stored value
     * without a non-empty label is returned unchanged, so text that is not a known id is shown as
     * it was saved.
     */
    fun getUnlockWordTitle(): String? {
        return if (BibleApp.appPackageName!!.contains("quickquran")) {
            val ids = arrayOf("amen", "Pray", "done", "edit")
            val strs = binding.root.context.resources.getStringArray(R.array.titles_unlock_word_quran)
            val search: MutableMap<String, String> = HashMap<String, String>()
            for (i in 0 until strs.size) {
                search[ids[i]] = strs[i]
            }
            val wb = AlarmSettings.getUnlockWord()
            var unlock = search[wb]
            if (!TextUtils.isEmpty(unlock)) unlock else wb
        } else {
            val ids = arrayOf("amen", "hallelujah", "read", "edit")
            val strs = binding.root.context.resources.getStringArray(R.array.titles_unlock_word)
            val search: MutableMap<String, String> = HashMap()
            for (i in 0 until strs.size) {
                search[ids[i]] = strs[i]
            }
            val wb = AlarmSettings.getUnlockWord()
            val unlock = search[wb]
            if (!TextUtils.isEmpty(unlock)) unlock else wb
        }
    }
}
