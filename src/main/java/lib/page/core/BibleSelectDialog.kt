/*
 * Shows a full-screen list of bible versions for the search and returns the checked one through a
 * listener. onCreate finds the views, and onAttachedToWindow, which runs after it, fills them: it
 * tints the title bar, builds the adapter and wires the done button. The listener may be set
 * before or after showing, because it is read only when done is pressed.
 */
package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.search.BibleAdapter

/**
 * Picks the bible version a search runs in. The list shows the catalog's versions whose database
 * is on the device, with [bibleName] checked at first; "done" reports the checked version's name
 * (null when none is checked) and closes the dialog.
 */
class BibleSelectDialog(private val bibleName: String) : FullScreenAdDialog() {
    private lateinit var layoutTitle: LinearLayout
    private lateinit var titleText: TextView
    private lateinit var bibleList: RecyclerView
    private lateinit var doneButton: Button
    private var bibleAdapter: BibleAdapter? = null
    /**
     * Optional; without it, done only closes the dialog.
     */
    private var selectListener: OnBibleSelectListener? = null

    interface OnBibleSelectListener {
        fun onBibleSelected(bibleTitle: String?)
    }

    /** Returns this so setup calls can be chained. */
    fun setOnBibleSelectListener(listener: OnBibleSelectListener): BibleSelectDialog {
        selectListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_bible_search)
        layoutTitle = findViewById<View>(R.id.layout_title) as LinearLayout
        titleText = findViewById<View>(R.id.text_title) as TextView
        bibleList = findViewById<View>(R.id.list) as RecyclerView
        doneButton = findViewById<View>(R.id.button_done) as Button
        // Set once here, while the adapter is replaced on every attach.
        bibleList.layoutManager = LinearLayoutManager(context)
    }

    /** Each attach builds a fresh adapter, so the check starts again from [bibleName]. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The colour is read at each attach, so a theme change made while the dialog was closed
        // shows on reopening.
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        val adapter = BibleAdapter(context, bibleName)
        bibleAdapter = adapter
        bibleList.adapter = adapter
        adapter.refreshData()
        doneButton.setOnClickListener {
            // Reads the adapter held in the field when the click happens, which is the one built
            // by the latest attach.
            selectListener?.onBibleSelected(bibleAdapter?.getSelectedKey())
            dismiss()
        }
    }
}
