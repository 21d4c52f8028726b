package lib.page.core

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.bible.R
import lib.bible.data.BookItem
import lib.bible.popup.EditedAdapter

/**
 * Lists the user's edited (favourite) lists, the one holding the current item checked. Tapping a
 * row reports its position, which is the list's level, and closes the dialog.
 */
class EditedDialog : FullScreenAdDialog() {
    lateinit var layoutTitle: LinearLayout
    lateinit var textTitle: TextView
    lateinit var list: RecyclerView
    lateinit var buttonDone: Button

    private var adapter: EditedAdapter? = null
    private var currentItem: BookItem? = null
    private var scope: CoroutineScope? = null

    /** Called by the adapter with the tapped row's position. */
    var itemClickListener: OnItemClickListener? = null

    /** The item whose list is checked when the dialog opens. Returns this for chaining. */
    fun setItem(item: BookItem): EditedDialog {
        this.currentItem = item
        return this
    }

    /** Reports the chosen level (the tapped row's position). Returns this for chaining. */
    fun setListener(listener: SelectListener?): EditedDialog {
        itemClickListener = if (listener == null) null else object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                listener.onSelected(position)
            }
        }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edited_list)
        layoutTitle = findViewById(R.id.layout_title)
        textTitle = findViewById(R.id.text_title)
        list = findViewById(R.id.list)
        buttonDone = findViewById(R.id.button_done)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutTitle.setBackgroundColor(ThemeManager.appBarColor)
        buttonDone.setOnClickListener { dismiss() }
        if (list.layoutManager == null) {
            list.layoutManager = LinearLayoutManager(context)
        }
        val edited = EditedAdapter(context, this)
        adapter = edited
        list.adapter = edited
        val item = currentItem ?: return
        // The lists are read from the database off the main thread; the adapter redraws itself on
        // the main thread, then the checked row is scrolled into view.
        val job: Job = SupervisorJob()
        val s = CoroutineScope(Dispatchers.IO + job)
        scope = s
        s.launch {
            val selected = edited.refreshData(item)
            withContext(Dispatchers.Main) {
                if (selected in 0 until edited.itemCount) {
                    list.scrollToPosition(selected)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface SelectListener {
        fun onSelected(level: Int)
    }
}
