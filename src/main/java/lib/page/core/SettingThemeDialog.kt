/*
 * Full-screen dialog for picking a theme. onCreate sets the layout and looks up its views.
 * onAttachedToWindow then creates the adapter, wires the buttons, colors the title bar and scrolls
 * to the selected entry. Done passes the adapter's selected key to the listener if one is set, and
 * both buttons dismiss the dialog.
 */
package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.setting.screen.ThemeItemAdapter

class SettingThemeDialog : FullScreenAdDialog() {

    lateinit var titleLayout: LinearLayout
    lateinit var themeList: RecyclerView
    @JvmField
    internal var adapter: ThemeItemAdapter? = null
    lateinit var cancelButton: Button
    lateinit var doneButton: Button

    @JvmField
    var listener: OnThemeSelectedListener? = null

    fun onCancelClicked(view: View) {
        dismiss()
    }

    fun onDoneClicked(view: View) {
        listener?.let {
            val key = adapter?.selectedKey
            // key is null when there is no adapter, and the listener receives it as is.
            it.onSelected(key)
        }
        dismiss()
    }

    fun applyTitleBackground() {
        // The title color is read from ThemeManager.appBarColor each time the dialog attaches.
        titleLayout.setBackgroundColor(ThemeManager.appBarColor)
    }

    fun setupAdapter() {
        adapter = ThemeItemAdapter(context)
        themeList.adapter = adapter
    }

    fun setupList() {
        setupAdapter()
    }

    fun scrollToSelected() {
        // Needs the adapter that setupList creates just before in onAttachedToWindow, and scrolls
        // to the position that refreshData returns.
        val position = adapter!!.refreshData()
        themeList.scrollToPosition(position)
    }

    fun bindButtons() {
        cancelButton.setOnClickListener { onCancelClicked(it) }
        doneButton.setOnClickListener { onDoneClicked(it) }
    }

    fun setListener(listener: OnThemeSelectedListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupList()
        bindButtons()
        applyTitleBackground()
        scrollToSelected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setting_theme)

        titleLayout = findViewById(R.id.layout_title)
        themeList = findViewById(R.id.list_theme)
        cancelButton = findViewById(R.id.button_cancel)
        doneButton = findViewById(R.id.button_done)
    }

    interface OnThemeSelectedListener {
        fun onSelected(name: String?)
    }
}
