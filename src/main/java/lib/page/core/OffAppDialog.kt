/*
 * Full-screen dialog for choosing one entry from an OffAppItemAdapter list. The views are found in
 * onCreate, and each time the dialog is attached to a window the title, buttons, bar color and a
 * fresh adapter are set up. Done passes the adapter's selected key and title to the listener and
 * closes the dialog, while cancel only closes it.
 */
package lib.page.core

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.setting.lockscreen.OffAppItemAdapter

class OffAppDialog(context: Context) : FullScreenAdDialog(context) {

    interface OffAppSelectListener {
        fun onSelected(selectedItem: String, selectedTitle: String)
    }

    private lateinit var layout_title: LinearLayout
    private lateinit var icon_title: ImageView
    private lateinit var text_title: TextView
    private lateinit var list: RecyclerView
    /**
     * Stays null until the first attach, and onDoneClick reports nothing while it is null.
     */
    private var adapter: OffAppItemAdapter? = null
    private lateinit var button_cancel: Button
    private lateinit var button_done: Button

    private var listener: OffAppSelectListener? = null

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDoneClick(view: View) {
        adapter?.let {
            // A null title reaches the listener as an empty string. With no listener set, done
            // just closes the dialog.
            listener?.onSelected(it.selectedKey, it.selectedTitle ?: "")
        }
        dismiss()
    }

    private fun applyTitleBackground() {
        layout_title.setBackgroundColor(
            ThemeManager.appBarColor
        )
    }

    private fun setupList() {
        adapter = OffAppItemAdapter(context)
        list.adapter = adapter
    }

    private fun bindTitle() {
        icon_title.setImageResource(R.drawable.setting_off)
        text_title.setText(R.string.title_off_app)
        // Runs on every attach, so each showing gets a new adapter and the previous adapter's
        // selection is not carried over.
        setupList()
    }

    private fun refreshList() {
        adapter?.refreshData()
    }

    private fun bindButtons() {
        this.button_cancel.setOnClickListener(::onCancelClick)
        this.button_done.setOnClickListener(::onDoneClick)
    }

    fun setListener(listener: OffAppSelectListener?) {
        this.listener = listener
    }

    /**
     * Every view used here is a lateinit field assigned in onCreate, so onCreate must have run
     * before this call.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindTitle()
        bindButtons()
        applyTitleBackground()
        refreshList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookups below only succeed after the layout is set as the content view.
        setContentView(R.layout.dialog_setting)
        layout_title = findViewById(R.id.layout_title)
        icon_title = findViewById(R.id.icon_title)
        text_title = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        button_cancel = findViewById(R.id.button_cancel)
        button_done = findViewById(R.id.button_done)
    }
}
