/*
 * Reuses the dialog_setting layout with views bound in onCreate. onAttachedToWindow sets the
 * title, builds a VerseCountAdpater and wires Cancel and Done. Done reports the adapter's
 * selection to the listener set through setListener, then closes; Cancel closes without a report.
 */
package lib.page.core

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.bible.R
import lib.bible.setting.screen.VerseCountAdpater

/**
 * Dialog for choosing how many verses a page shows (1 to 5). The count and its title are reported
 * through the listener on Done.
 */
class VerseCountDialog : FullScreenAdDialog() {
    /**
     * Bound in onCreate; reading them earlier throws.
     */
    lateinit var layoutTitle: LinearLayout
    lateinit var iconTitle: ImageView
    lateinit var textTitle: TextView
    lateinit var list: RecyclerView
    lateinit var buttonCancel: Button
    lateinit var buttonDone: Button

    /**
     * Rebuilt on every attach and filled by refreshData.
     */
    private var adapter: VerseCountAdpater? = null
    private var listener: VerseCountListener? = null

    /**
     * Returns this so calls can be chained.
     */
    fun setListener(listener: VerseCountListener?): VerseCountDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting)
        layoutTitle = findViewById(R.id.layout_title)
        iconTitle = findViewById(R.id.icon_title)
        textTitle = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        buttonCancel = findViewById(R.id.button_cancel)
        buttonDone = findViewById(R.id.button_done)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        iconTitle.setImageResource(R.drawable.setting_verses)
        textTitle.setText(R.string.title_verse_count)
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        adapter = VerseCountAdpater(context)
        // The adapter is set on the list before refreshData loads the rows.
        list.adapter = adapter
        adapter!!.refreshData()
        bindButtons()
    }

    private fun bindButtons() {
        buttonCancel.setOnClickListener { dismiss() }
        buttonDone.setOnClickListener {
            // A stored count with no row (e.g. above five) is sent as null and changes nothing.
            listener?.let { l ->
                val title = adapter?.selectedTitle
                // A non-null title marks a real selection and is sent with its key; a missing
                // title sends two nulls.
                if (title != null) {
                    l.onVerseCountSelected(adapter!!.selectedKey, title)
                } else {
                    l.onVerseCountSelected(null, null)
                }
            }
            // Dismissed in every case, after the listener has been called.
            dismiss()
        }
    }

    /**
     * title is non-null whenever count comes from the adapter; otherwise both are null.
     */
    interface VerseCountListener {
        fun onVerseCountSelected(count: Int?, title: String?)
    }
}
