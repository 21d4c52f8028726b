/*
 * Builds on FullScreenAdDialog. onCreate binds the dialog_setting views, and each window attach
 * fills them: the title icon and text, the theme's app bar colour, a fresh ContentSizeAdapter and
 * the button handlers. Done reads the adapter's selected key, passes it with a display title to
 * the listener, then closes. Cancel only closes. Without a listener, Done also just dismisses.
 */
package lib.page.core

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lib.bible.R
import lib.bible.setting.screen.ContentSizeAdapter

/**
 * Dialog for choosing the text size of the reading screen. The chosen size and the text shown for
 * it are reported through the listener on Done.
 */
class ContentSizeDialog : FullScreenAdDialog() {
    /**
     * These views are bound in onCreate; reading them before that throws for an uninitialized
     * lateinit.
     */
    lateinit var layoutTitle: LinearLayout
    lateinit var iconTitle: ImageView
    lateinit var textTitle: TextView
    lateinit var list: RecyclerView
    lateinit var buttonCancel: Button
    lateinit var buttonDone: Button

    /**
     * Replaced by a new adapter on every attach.
     */
    private var adapter: ContentSizeAdapter? = null
    private var listener: SizeSelectListener? = null

    /**
     * Returns this so calls can be chained.
     */
    fun setListener(listener: SizeSelectListener?): ContentSizeDialog {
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

    /**
     * Relies on onCreate having bound the views. The list is rebuilt on every attach and scrolled
     * to the stored size.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        iconTitle.setImageResource(R.drawable.setting_font)
        textTitle.setText(R.string.title_content_size)
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        adapter = ContentSizeAdapter(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // A negative position leaves the list at its top.
        val position = adapter!!.refreshData()
        if (position >= 0) {
            list.scrollToPosition(position)
        }
        bindButtons()
    }

    /**
     * The title sent back is the one the list shows for the size, so the default size keeps its
     * label. Nothing chosen gives a null size.
     */
    private fun selectedTitle(size: Int): String {
        // For example, with a default of 18, choosing 18 gives the default_content_size text
        // filled with 18, and choosing 20 gives "20".
        return if (size == BibleApp.settings().getDefaultContentSize()) {
            String.format(context.getString(R.string.default_content_size), size)
        } else {
            size.toString()
        }
    }

    private fun bindButtons() {
        buttonCancel.setOnClickListener { dismiss() }
        buttonDone.setOnClickListener {
            listener?.let { l ->
                val key = adapter?.selectedKey ?: -1
                if (key >= 0) {
                    l.onSizeSelected(key, selectedTitle(key))
                } else {
                    // Any key below 0 reports null for both the size and the title.
                    l.onSizeSelected(null, null)
                }
            }
            // Closes whether or not a listener was set.
            dismiss()
        }
    }

    interface SizeSelectListener {
        fun onSizeSelected(size: Int?, title: String?)
    }
}
