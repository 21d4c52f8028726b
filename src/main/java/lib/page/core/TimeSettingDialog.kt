/*
 * Full-screen dialog that shows and edits the usage-time value and the time-lock flag kept in
 * Prefs. onCreate binds the views first and then calls initSetting, which loads both values and
 * attaches the handlers. Choosing a time in a TimeSelectDialog writes the mapped value, refreshes
 * the label, calls the stored listener and posts UsingTimeChangedEvent.
 */
package lib.page.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import lib.bible.R
import org.greenrobot.eventbus.EventBus

class TimeSettingDialog(context: Context) : FullScreenAdDialog(context) {

    private var doneButton: Button? = null
    private var timeLayout: LinearLayout? = null
    private var settingLayout: LinearLayout? = null
    var text_time_permission: TextView? = null
    private var permissionCheckBox: CheckBox? = null

    companion object {
        /**
         * Used when KEY_USING_TIME has no stored value; it also equals the value stored for choice
         * 1.
         */
        val DEFAULT_TIME = 15
    }

    /**
     * Invoked only when a time is chosen in the select dialog, not when this dialog is dismissed.
     */
    private var onDismissListener: ((time: String) -> Unit)? = null

    fun setOnDismissListener(onDismiss: ((time: String) -> Unit)) {
        onDismissListener = onDismiss
    }

    fun getOnDismissListener(): ((time: String) -> Unit)? {
        return onDismissListener
    }
    fun initSetting() {
        val usingTime = Prefs.getInt(UsingTimeSettings.KEY_USING_TIME, DEFAULT_TIME)
        val isAllowed = Prefs.getBoolean(UsingTimeSettings.KEY_ALLOW_TIME_LOCK, false)

        val timeText = UsingTimeSettings.getTimeText(usingTime)
        text_time_permission?.text = timeText
        permissionCheckBox?.isChecked = isAllowed

        // Before onCreate the views are null, so these ?. calls do nothing and no handler gets
        // bound.
        doneButton?.setOnClickListener { onDoneClick(it) }
        timeLayout?.setOnClickListener { onTimeLayoutClick(it) }
        permissionCheckBox?.setOnCheckedChangeListener { button, check -> onPermissionChecked(button, check) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_using_time_setting)
        doneButton = findViewById<View>(R.id.button_done) as Button
        timeLayout = findViewById<View>(R.id.layout_time_mother) as LinearLayout
        settingLayout = findViewById<View>(R.id.layout_setting) as LinearLayout
        text_time_permission = findViewById(R.id.text_time_permission)
        permissionCheckBox = findViewById(R.id.check_permission)
        initSetting()
    }
    private fun onDoneClick(view: View) {
        this.dismiss()
    }

    private fun onTimeLayoutClick(view: View) {
        val context = context ?: return
        val selectDialog  = TimeSelectDialog(context)
        selectDialog.show()
        selectDialog.setOnSelectListener { num ->
            Log.d("DEV_OVERLAY", "NUM :: " + num)
            // Choices 1 to 6 map to 15, 20, 30, 60, 120 and 180, and any other number stores 0.
            // For example, choice 4 stores 60 and the listener receives "60".
            val time = when (num ) {
                1 -> 15
                2 -> 20
                3 -> 30
                4 -> 60
                5 -> 120
                6 -> 180
                else -> 0
            }
            Prefs.putInt(UsingTimeSettings.KEY_USING_TIME, time)
            val timeText = UsingTimeSettings.getTimeText(time)

            onDismissListener?.invoke(time.toString())
            text_time_permission?.text = timeText
            // Posted after the Prefs write, so subscribers that read KEY_USING_TIME see the new
            // value.
            EventBus.getDefault().post(UsingTimeChangedEvent())

        }
    }

    private fun onPermissionChecked(compoundButton: CompoundButton, check: Boolean) {
        // Each toggle is written at once; the done button only dismisses and has no save step.
        Prefs.putBoolean(UsingTimeSettings.KEY_ALLOW_TIME_LOCK, check)
    }
}
