/*
 * Full-screen dialog that shows a selectable list and hands the chosen key to a listener. onCreate
 * binds the views. Each attach to the window sets the title, builds a fresh adapter, wires the
 * buttons, colours the title bar and refreshes the adapter's data. Done reports a key only when a
 * listener has been set, and dismisses the dialog in every case.
 */
package lib.page.core

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.bible.R
import lib.bible.popup.ShowTogetherAdpater

class ShowTogetherDialog : FullScreenAdDialog() {
    lateinit var layoutTitle: LinearLayout
    lateinit var iconTitle: ImageView
    lateinit var textTitle: TextView
    lateinit var list: RecyclerView
    lateinit var buttonCancel: Button
    lateinit var buttonDone: Button

    private var adapter: ShowTogetherAdpater? = null
    private var listener: OnKeySelectedListener? = null

    /**
     * Returns the dialog for chaining and must be called before Done is pressed, or no key is
     * reported.
     */
    fun setListener(listener: OnKeySelectedListener) : ShowTogetherDialog{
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
        // updateTitle also builds the adapter, so it must run before refreshAdapter, whose safe
        // call would otherwise do nothing.
        updateTitle()
        bindButtons()
        applyTitleBackground()
        refreshAdapter()
    }

    private fun updateTitle() {
        val set = BibleApp.bibleSet

        // The Quran-specific icon and title apply only when the primary bible equals the set's
        // quranType.
        if (set.primaryBible == set.quranType) {
            iconTitle.setImageResource(R.drawable.setting_together_quran)
            textTitle.setText(R.string.title_show_together_quran)
        } else {
            iconTitle.setImageResource(R.drawable.setting_together)
            textTitle.setText(R.string.title_show_together)
        }
        setupList()
    }

    private fun setupList() {
        adapter = ShowTogetherAdpater(context)
        list.adapter = adapter
    }

    private fun applyTitleBackground() {
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
    }

    private fun refreshAdapter() {
        adapter?.refreshData()
    }

    private fun bindButtons() {
        buttonCancel.setOnClickListener { dismiss() }
        buttonDone.setOnClickListener {
            listener?.let {
                adapter?.let { adapter ->
                    if(!adapter.isHave){
                        listener?.onKeySelected(BibleApp.constants.defaultKey())
                    }else{
                        val selectedKey = adapter.getSelectedKey()
                        listener?.onKeySelected(selectedKey)
                    }
                }
            }
            // Runs whether or not a key was reported.
            dismiss()
        }
    }

    interface OnKeySelectedListener {
        fun onKeySelected(key: Int)
    }
}
