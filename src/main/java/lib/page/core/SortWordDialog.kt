/*
 * Full-screen dialog that lets the user pick a sort option from a list and hands it to a listener.
 * onCreate inflates the layout and looks up the views. onAttachedToWindow then sets the title,
 * creates the list adapter, wires the buttons, colors the title bar and refreshes the adapter's
 * data, so the lookups must finish before attachment. Done passes the adapter's selected key and
 * title to the listener and dismisses; Cancel only dismisses.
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
import lib.bible.setting.lockscreen.SortWordItemAdapter

class SortWordDialog : FullScreenAdDialog() {
    interface OnSortSelectedListener {
        fun onSortSelected(key: String?, title: String?)
    }

    private lateinit var layoutTitle: LinearLayout
    private lateinit var iconTitle: ImageView
    private lateinit var textTitle: TextView
    private lateinit var list: RecyclerView

    private lateinit var buttonCancel: Button
    private lateinit var buttonDone: Button

    /**
     * Null until setupAdapter runs on attach, which is why refreshList and onDoneClick guard
     * against it.
     */
    private var adapter: SortWordItemAdapter? = null

    private var listener: OnSortSelectedListener? = null

    private fun setTitleBackground() {
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
    }

    private fun setupAdapter() {
        val context: Context = getContext()
        adapter = SortWordItemAdapter(context)
        list.setAdapter(adapter)
    }

    private fun bindTitle() {
        iconTitle.setImageResource(R.drawable.setting_random)
        textTitle.setText(R.string.title_sort_content)
        // Each attach creates a new adapter and sets it on the list.
        setupAdapter()
    }

    private fun refreshList() {
        if (adapter != null) {
            adapter!!.refreshData()
        }
    }

    private fun bindButtons() {
        buttonCancel.setOnClickListener(View.OnClickListener { v -> onCancelClick(v) })
        buttonDone.setOnClickListener(View.OnClickListener { v -> onDoneClick(v) })
    }

    fun setOnSortSelectedListener(listener: OnSortSelectedListener) {
        this.listener = listener
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDoneClick(view: View) {
        if (listener != null) {
            // If the adapter was never created, both values are null and the listener is still
            // called.
            val key: String? = adapter?.selectedKey
            val title: String? = adapter?.selectedTitle
            listener?.onSortSelected(key, title)
        }
        dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindTitle()
        bindButtons()
        setTitleBackground()

        // Runs after bindTitle, so the adapter it refreshes already exists.
        refreshList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lateinit view fields are assigned here, ahead of onAttachedToWindow, which uses them
        // and would throw if they were unset.
        setContentView(R.layout.dialog_setting)

        layoutTitle = findViewById(R.id.layout_title)
        iconTitle = findViewById(R.id.icon_title)
        textTitle = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        buttonCancel = findViewById(R.id.button_cancel)
        buttonDone = findViewById(R.id.button_done)
    }
}
