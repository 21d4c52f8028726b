/*
 * Shows a list of books in a full-screen dialog and passes the chosen book to a listener when Done
 * is tapped. Callers set it up through the chaining setters setBookTitle and setSelectionListener
 * before showing it. onCreate binds the views, then onAttachedToWindow sets the title, builds a
 * new adapter, wires Done, colours the title bar and loads the list around the stored title.
 */
package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.Book
import lib.bible.search.BookAdapter

class BookSelectDialog : FullScreenAdDialog() {
    private lateinit var layoutTitle: LinearLayout
    private lateinit var titleText: TextView
    private lateinit var bookList: RecyclerView
    private var bookAdapter: BookAdapter? = null
    private lateinit var doneButton: Button
    private var selectionListener: OnBookSelectedListener? = null
    /**
     * setBookTitle must set this before the dialog attaches, because refreshBookList reads it and
     * reading an unset lateinit throws.
     */
    private lateinit var currentBookTitle: String

    fun onDoneClicked(view:View) {
        if (bookAdapter != null && selectionListener != null) {
            // If the adapter holds no book, nothing is reported, and the dialog is dismissed
            // either way.
            bookAdapter!!.book?.let { selectionListener?.onBookSelected(it) }
        }
        dismiss()
    }

    fun applyTitleColor() {
        layoutTitle.setBackgroundColor(
                ThemeManager.appBarColor
                )
    }

    fun setupAdapter() {
        bookAdapter = BookAdapter(context)
        bookList.adapter = bookAdapter
    }

    fun updateTitle() {
        // Quran mode is detected by comparing the primary bible with the set's Quran type, and
        // every other type gets the generic book title.
        val isQuranMode = BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.quranType
        if (isQuranMode) {
            titleText.setText(R.string.title_quran)
        } else {
            titleText.setText(R.string.title_book)
        }
        // Each call replaces any earlier adapter, so refreshBookList has to run afterwards to fill
        // the new one.
        setupAdapter()
    }

    fun refreshBookList() {
        if (bookAdapter == null) {
            return
        }
        bookAdapter!!.refreshData(currentBookTitle)
    }

    fun setBookTitle(title: String): BookSelectDialog {
        currentBookTitle = title
        return this
    }

    fun setSelectionListener(listener: OnBookSelectedListener): BookSelectDialog {
        selectionListener = listener
        return this
    }

    fun bindDoneButton() {
        doneButton.setOnClickListener {
            onDoneClicked(it)
        }
    }

    /**
     * The order matters: updateTitle creates the adapter that refreshBookList fills, and both use
     * the views bound in onCreate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateTitle()
        bindDoneButton()
        applyTitleColor()
        refreshBookList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_book)
        layoutTitle = findViewById<View>(R.id.layout_title) as LinearLayout
        titleText = findViewById<View>(R.id.text_title) as TextView
        bookList = findViewById<View>(R.id.list) as RecyclerView
        doneButton = findViewById<View>(R.id.button_done) as Button
    }

    interface OnBookSelectedListener {
        fun onBookSelected(book: Book)
    }
}
