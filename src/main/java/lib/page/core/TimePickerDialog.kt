/*
 * Full-screen dialog with a 24-hour time picker preset to the hour and minute it was built with.
 * OK closes the dialog and then passes the picked hour and minute to the callback set through
 * setOnTimeChanged, if one is set.
 */
package lib.page.core

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatButton
import lib.bible.R
import lib.page.core.util.CLog

class TimePickerDialog(
    context: Context,
    private var initialHour: Int,
    private var initialMinute: Int
) : FullScreenAdDialog(context) {

    private var timeChangedListener: ((hour: Int, minute: Int) -> Unit)? = null

    private lateinit var button: AppCompatButton
    private lateinit var timepicker: TimePicker

    private fun onOkClick(view: View) {
        // The dialog is dismissed first, and the picker's values are read from the view after
        // that.
        dismiss()

        CLog.d("JDOE","timepicker.hour "+timepicker.hour+" timepicker.minute "+ timepicker.minute+" ")
        if (timeChangedListener != null) {
            timeChangedListener?.invoke(timepicker.hour, timepicker.minute)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.dialog_pray_time)

        button = findViewById(R.id.btn_pray_ok)
        timepicker = findViewById(R.id.time_picker)
        timepicker.setIs24HourView(true)

        // The preset hour is given in 24-hour form, from 0 to 23.
        timepicker.setHour(initialHour)
        timepicker.setMinute(initialMinute)
        setBtnListener()
        button.setBackgroundColor(context.resources.getColor(ThemeManager.actionBarColorRes, null))
    }

    /**
     * The button is a lateinit field assigned in onCreate, so calling this earlier throws.
     */
    fun setBtnListener() {
        button.setOnClickListener(::onOkClick)
    }

    fun setOnTimeChanged(listener: ((hour: Int, minute: Int) -> Unit)?) {
        timeChangedListener = listener
    }
}
