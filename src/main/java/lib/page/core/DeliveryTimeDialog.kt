/*
 * Builds its list in code: a white vertical LinearLayout of 26 TextView rows inside a ScrollView,
 * in a window 280dp wide and 60% of the screen high. Rows and intervals share one numbering. The
 * listener gets a row number, callers turn it into ms with intervalOf, and rowOf turns the current
 * interval back into a row. Without a listener, a tap just closes the dialog.
 */
package lib.page.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import lib.bible.R

/**
 * Picks how often a memo delivery arrives. Rows, 1-based: 1 is every 15 minutes, 2 every 30
 * minutes, and row n from 3 on every (n - 2) hours, up to every 24 hours (row 26). The row of
 * [currentInterval] (ms) is shown in bold; tapping a row reports its number and closes the dialog.
 */
class DeliveryTimeDialog(context: Context, private val currentInterval: Long) : Dialog(context) {

    private var onTimeSelected: ((Int) -> Unit)? = null

    fun setOnTimeSelected(listener: (Int) -> Unit) {
        onTimeSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val padding = DimenUtil.dp(16)
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(0, padding / 2, 0, padding / 2)
        }
        // For example, 2 hours (7,200,000 ms) is row 4; an interval that no row has gives 0, and
        // then no row is bold.
        val current = rowOf(currentInterval)
        for (row in 1..ROW_COUNT) {
            val item = TextView(context).apply {
                text = label(row)
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // Keeps the current typeface's family and only makes it bold.
                if (row == current) setTypeface(typeface, Typeface.BOLD)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    // Reports the row number, not the interval in ms.
                    onTimeSelected?.invoke(row)
                    dismiss()
                }
            }
            list.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val scroll = ScrollView(context)
        scroll.addView(list)
        setContentView(scroll)
        window?.setLayout(DimenUtil.dp(280), (context.resources.displayMetrics.heightPixels * 0.6f).toInt())
        setCanceledOnTouchOutside(true)
    }

    /**
     * Row 3 uses the singular hour string; rows 4 to 26 pass row - 2, so row 8 shows 6 hours.
     */
    private fun label(row: Int): String = when (row) {
        1 -> context.getString(R.string.noti_permission_sub_every_minute, 15)
        2 -> context.getString(R.string.noti_permission_sub_every_minute, 30)
        3 -> context.getString(R.string.noti_permission_sub_every_hour, 1)
        else -> context.getString(R.string.noti_permission_sub_every_hours, row - 2)
    }

    companion object {
        const val ROW_COUNT = 26
        private const val ONE_HOUR = 60 * 60 * 1000L

        /** Interval in ms of a row. */
        fun intervalOf(row: Int): Long = when (row) {
            // Rows 1 and 2 are minute steps; every later row is row - 2 whole hours, so row 3 is 1
            // hour and row 26 is 24 hours (86,400,000 ms).
            1 -> 15 * 60 * 1000L
            2 -> 30 * 60 * 1000L
            else -> (row - 2) * ONE_HOUR
        }

        /** Row of an interval in ms, or 0 when no row has it. */
        fun rowOf(interval: Long): Int = (1..ROW_COUNT).firstOrNull { intervalOf(it) == interval } ?: 0
    }
}
