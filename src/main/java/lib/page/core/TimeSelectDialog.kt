/*
 * Builds a scrollable white list of interval rows in code, one row per entry of
 * OverlayTime.choices, each labelled by OverlayHelper.minToText. The caller registers a listener
 * with setOnSelectListener. A tap passes the row's 1-based position, not its minutes, and then
 * closes the dialog.
 */
package lib.page.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A list of the selectable intervals (15, 20, 30 minutes, 1, 2, 3 hours). Tapping a row reports
 * its 1-based row number to the select listener and closes the dialog.
 */
class TimeSelectDialog(context: Context) : Dialog(context) {

    /**
     * Null until set; a tap with no listener only dismisses the dialog.
     */
    private var onSelectListener: ((Int) -> Unit)? = null

    fun setOnSelectListener(listener: (Int) -> Unit) {
        onSelectListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background leaves only the white list visible, without the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val padding = DimenUtil.dp(16)
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // Half the row padding sits above the first row and below the last one.
            setPadding(0, padding / 2, 0, padding / 2)
        }
        OverlayTime.choices.forEachIndexed { index, minutes ->
            val row = index + 1
            val item = TextView(context).apply {
                text = OverlayHelper.minToText(context, minutes)
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    // row is captured per item, so the third entry reports 3 whatever its minutes
                    // are.
                    onSelectListener?.invoke(row)
                    dismiss()
                }
            }
            list.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // The ScrollView keeps every row reachable when the rows are taller than the screen.
        val scroll = ScrollView(context)
        scroll.addView(list)
        setContentView(scroll)
        // Fixed 280dp width; the height wraps the rows.
        window?.setLayout(DimenUtil.dp(280), ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
    }
}
