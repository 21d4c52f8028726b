/*
 * Lets the user edit a quiet-hours range as two HH:MM text fields and turn it on or off with a
 * checkbox, then stores both through AlarmSettings. onCreate binds the views, and
 * onAttachedToWindow then attaches the watchers, loads the stored values, wires the OK button and
 * applies theme colors. Each watcher inserts the colon after the hour and, once its field holds a
 * full valid time, rewrites the other field so the range passes isInvalidDuration. Each watcher
 * sets the other field's text, so the two watchers can trigger each other. On OK the dialog
 * dismisses itself, saves, and then notifies the OnSaveListener.
 */
package lib.page.core

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import lib.bible.R
import java.util.Calendar
import java.util.Date

class AlarmSettingDialog : FullScreenAdDialog() {

    private lateinit var bg: LinearLayout
    private lateinit var titleLayout: LinearLayout
    private lateinit var titleText: TextView
    private lateinit var underline: View
    private lateinit var timeText: TextView
    private lateinit var editStartTime: EditText
    private lateinit var editEndTime: EditText
    private lateinit var checkAlarm: CheckBox
    private lateinit var buttonOk: Button

    private var listener: OnSaveListener? = null

    /**
     * Each field's text from just before an edit, captured in beforeTextChanged; onTextChanged
     * compares lengths with it to react only to insertions, and restores it when the new text is
     * rejected.
     */
    private var previousStartText: String? = null
    private var previousEndText: String? = null

    private val startTimeWatcher = object : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            previousStartText = s.toString()
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Only growth is handled, so deleting characters (including the colon) is never
            // corrected; the !! relies on beforeTextChanged having run first.
            if (s.length > previousStartText!!.length) {
                // At two characters the hour is complete: "9:" is padded to "09" and becomes
                // "09:", while "25" fails isValidHour and is reverted.
                if (s.length == 2) {
                    // hour add ':'
                    val hour: String = padHour(s.toString())

                    if (isValidHour(hour)) {
                        editStartTime.setText("$hour:")
                    } else {
                        editStartTime.setText(previousStartText)
                    }
                } else if (s.length == 5) {
                    // check end time
                    if (isValidTimeString(s.toString())) {
                        // A full valid start rewrites the end: the end is kept if it is within one
                        // hour after the start, otherwise it becomes start plus one hour, e.g.
                        // 23:30 gives 00:30.
                        editEndTime.setText(adjustedStartTime())
                    } else {
                        editStartTime.setText(previousStartText)
                    }
                }
            }

            // Moves the cursor after the last character so typing continues at the end after any
            // setText above.
            editStartTime.let {
                it.setSelection(it.text.length)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private val endTimeWatcher = object : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            previousEndText = s.toString()
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            if (s.length > previousEndText!!.length) {
                if (s.length == 2) {
                    val hour: String = padHour(s.toString())
                    // hour add ':'
                    if (isValidHour(hour)) {
                        editEndTime.let {
                            val text = "$hour:"
                            it.setText(text)
                            it.setSelection(text.length)
                        }
                    } else {
                        editEndTime.setText(previousEndText)
                    }
                } else if (s.length == 5) {
                    // check start time
                    if (isValidTimeString(s.toString())) {
                        // Mirror of the start watcher: an out-of-range pair moves the start to the
                        // end minus one hour, e.g. end 00:15 gives start 23:15.
                        editStartTime.setText(adjustedEndTime())
                    } else {
                        editEndTime.setText(previousEndText)
                    }
                }
            }

            editEndTime.let {
                it.setSelection(it.text.length)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Returns the text for the end field: the current end if the duration is acceptable, else the
     * start hour plus one with the same minutes. substring(2, 5) is ":MM", so the colon is carried
     * over.
     */
    private fun adjustedStartTime(): String {
        var time = ""

        if (isInvalidDuration()) {
            val originTime: String = editStartTime.text.toString()
            var hour: String
            var min: String

            hour = originTime.substring(0, 2)
            hour = Integer.valueOf(hour.toInt() + 1).toString()

            // Wraps midnight and re-pads to two digits, e.g. 23 + 1 gives "00".
            if (hour == "24") {
                hour = "0"
            }

            if (hour.length == 1) {
                hour = "0$hour"
            }

            min = originTime.substring(2, 5)

            time = "$hour$min"
        } else {
            time = editEndTime.text.toString()
        }

        return time
    }

    /**
     * Counterpart of adjustedStartTime: the current start, or the end hour minus one, where 00
     * wraps back to 23.
     */
    private fun adjustedEndTime(): String {
        var time = ""

        if (isInvalidDuration()) {
            val originTime: String = editEndTime.text.toString()
            var hour: String
            var min: String

            hour = originTime.substring(0, 2)
            hour = Integer.valueOf(hour.toInt() - 1).toString()

            if (hour == "-1") {
                hour = "23"
            }

            if (hour.length == 1) {
                hour = "0$hour"
            }

            min = originTime.substring(2, 5)

            time = "$hour$min"
        } else {
            time = editStartTime.text.toString()
        }

        return time
    }

    private fun save() {
        saveAlarm()

        listener?.onSave()
    }

    /**
     * The checkbox state is written first with the already stored range, so the flag is saved even
     * if the times fail the check below. Only two complete, valid HH:MM fields replace the range,
     * which is stored as "HH:MM-HH:MM".
     */
    private fun saveAlarm() {
        val settings: AlarmSettings = AlarmSettings
        settings.setQuietHours(checkAlarm.isChecked, settings.getQuietHours())

        val startTime = editStartTime.text.toString()
        val endTime = editEndTime.text.toString()

        if (!(isValidHour(startTime) && isValidMinute(startTime) && isValidHour(endTime) && isValidMinute(endTime))) {
            return
        }

        settings.setQuietHours(checkAlarm.isChecked, "$startTime-$endTime")
    }

    private fun setupButtons() {
        // Only field lengths are checked here; saveAlarm validates the content before storing the
        // range.
        buttonOk.setOnClickListener { view: View? ->
            if (!hasValidTimes()) {
                Toast.makeText(
                    App.getAppContext(),
                    R.string.error_invaild_time,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                dismiss()
                save()
            }
        }
    }

    fun setOnSaveListener(l: OnSaveListener) {
        listener = l
    }

    /**
     * Depends on the views bound in onCreate. initValues must attach the watchers before setting
     * the stored text, so the loaded values go through the same adjustment as typed ones.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initValues()
        setupButtons()
        applyTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting_off_for_alarms)

        bg = findViewById<LinearLayout>(R.id.bg)
        titleLayout = findViewById<LinearLayout>(R.id.layout_title)
        titleText = findViewById<TextView>(R.id.text_title)
        underline = findViewById(R.id.underline)
        timeText = findViewById<TextView>(R.id.text_time)
        editStartTime = findViewById<EditText>(R.id.edit_start_time)
        editEndTime = findViewById<EditText>(R.id.edit_end_time)
        checkAlarm = findViewById<CheckBox>(R.id.check_alarm)
        buttonOk = findViewById<Button>(R.id.button_ok)
    }

    private fun applyTheme() {
        val theme: ThemeManager = ThemeManager
        titleLayout.setBackgroundColor(theme.appBarColor)
        checkAlarm.setButtonDrawable(theme.checkboxSettingDrawable)
    }

    /**
     * Accepts text of length 2 or 5 and checks only its first two characters, which must be an
     * hour from 0 to 23: "07:xx" passes the hour check, "24" fails.
     */
    private fun isValidHour(h: String): Boolean {
        if (h.length == 2 || h.length == 5) {
            // valid length
        } else {
            return false
        }

        var time: String = h.substring(0, 2)

        if (!this.isNumber(time)) {
            return false
        }

        val hr: Int = Integer.parseInt(time)
        return hr < 24 && hr >= 0
    }

    /**
     * Needs the full five characters and checks only positions 3–4 for 0–59; the separator at
     * position 2 is checked by isValidTimeString instead.
     */
    private fun isValidMinute(m: String): Boolean {
        if (m.length == 5) {
            // valid length
        } else {
            return false
        }

        val time: String = m.substring(3, 5)

        if (!this.isNumber(time)) {
            return false
        }

        val min: Int = Integer.parseInt(time)
        return min <= 59 && min >= 0
    }

    /**
     * Length-only check used by the OK button and the checkbox; "ab:cd" passes it.
     */
    private fun hasValidTimes(): Boolean {
        val startTime = editStartTime.text.toString()
        val endTime = editEndTime.text.toString()

        return (startTime.length == 5 && endTime.length == 5)
    }

    /**
     * Turns a single hour digit typed before a colon into two digits, "9:" → "09"; text without a
     * colon is returned unchanged.
     */
    private fun padHour(str: String): String {
        var result = str

        if (result.contains(":")) {
            result = "0" + result.replace(":", "")
        }

        return result
    }

    /**
     * Gives today's date at the given hour and minute. Hour 00 is moved to the next day so a range
     * crossing midnight measures forward: 23:30 to 00:15 is 45 minutes.
     */
    private fun parseTime(time: String): Date {
        val hour = Integer.parseInt(time.substring(0, 2))
        val minute = Integer.parseInt(time.substring(3, 5))
        val isNextDay = hour == 0
        val c = Calendar.getInstance()

        c[Calendar.HOUR_OF_DAY] = hour
        c[Calendar.MINUTE] = minute
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0

        c.add(Calendar.DAY_OF_MONTH, if (isNextDay) 1 else 0)

        return c.time
    }

    private fun initValues() {
        editStartTime.addTextChangedListener(startTimeWatcher)
        editEndTime.addTextChangedListener(endTimeWatcher)

        // Turning the checkbox on with an incomplete field shows an error and unchecks it again.
        checkAlarm.setOnCheckedChangeListener { compoundButton: CompoundButton?, value: Boolean ->
            if (value && !hasValidTimes()) {
                Toast.makeText(
                    App.getAppContext(),
                    R.string.error_invaild_time,
                    Toast.LENGTH_LONG
                ).show()
                checkAlarm.setChecked(false)
            }
        }

        val settings: AlarmSettings = AlarmSettings

        // Falls back to 22:00-07:00 when nothing is stored; the stored range must be
        // "HH:MM-HH:MM", with the start at characters 0–4 and the end at 6–10.
        val range = settings.getQuietHours().ifEmpty { "22:00-07:00" }
        val start = range.substring(0, 5)
        val end = range.substring(6, 11)

        editStartTime.setText(start)
        editEndTime.setText(end)
        checkAlarm.setChecked(settings.isQuietHoursEnabled())
    }

    private fun isNumber(src: String): Boolean {
        return try {
            Integer.parseInt(src)
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Takes end minus start in milliseconds through parseTime, with an incomplete field counted as
     * 0. Returns true unless the end is more than 0 and at most one hour after the start:
     * 10:00–10:45 passes, while 10:00–10:00 and 10:00–11:30 do not.
     */
    private fun isInvalidDuration(): Boolean {
        val startTime = editStartTime.text.toString()
        val endTime = editEndTime.text.toString()

        var hour: Long

        hour = if (startTime.length == 5) {
            parseTime(startTime).time
        } else {
            0L
        }

        hour = (if (endTime.length == 5) {
            parseTime(endTime).time
        } else {
            0L
        }) - hour

        return hour <= 0 || hour > 3600000 // 1 hour
    }

    /**
     * The contains(":") check covers the separator, which neither isValidHour nor isValidMinute
     * inspects.
     */
    private fun isValidTimeString(time: String) =
        isValidHour(time) && isValidMinute(time) && time.contains(":")

    interface OnSaveListener {
        fun onSave()
    }
}
