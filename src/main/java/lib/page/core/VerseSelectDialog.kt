package lib.page.core

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookPos
import lib.bible.popup.ChapterAdapter
import lib.bible.popup.QuizBookAdpater
import lib.bible.popup.VerseAdapter

/**
 * Picks a place to jump to by book, chapter and verse, one tab each: a book tap opens its
 * chapters, a chapter tap its verses, and a verse tap reports (book, chapter, verse) to the
 * listener and closes the dialog. "done" closes it without a choice.
 */
class VerseSelectDialog : FullScreenAdDialog() {
    private lateinit var bookButton: Button
    private lateinit var chapterButton: Button
    private lateinit var verseButton: Button
    private lateinit var doneButton: Button
    private lateinit var bookList: RecyclerView
    private lateinit var chapterList: RecyclerView
    private lateinit var verseList: RecyclerView
    private lateinit var bookAdapter: QuizBookAdpater
    private lateinit var chapterAdapter: ChapterAdapter
    private lateinit var verseAdapter: VerseAdapter
    private var selectListener: OnVerseSelectListener? = null

    interface OnVerseSelectListener {
        fun onVerseSelected(book: Book?, chapter: Int, verse: Int)
    }

    /** Returns this so setup calls can be chained. */
    fun setOnVerseSelectListener(listener: OnVerseSelectListener): VerseSelectDialog {
        selectListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_search_chapter_verse)
        bookButton = findViewById<View>(R.id.button_book) as Button
        chapterButton = findViewById<View>(R.id.button_chapter) as Button
        verseButton = findViewById<View>(R.id.button_verse) as Button
        doneButton = findViewById<View>(R.id.button_done) as Button
        bookList = findViewById(R.id.list_book)
        chapterList = findViewById(R.id.list_chapter)
        verseList = findViewById(R.id.list_verse)
        bookList.layoutManager = LinearLayoutManager(context)
        chapterList.layoutManager = GridLayoutManager(context, 5)
        verseList.layoutManager = GridLayoutManager(context, 5)
    }

    /** Each attach builds new adapters and starts again from the book tab. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupLists()
        bookButton.setOnClickListener { showTab(bookButton, bookList) }
        chapterButton.setOnClickListener { showTab(chapterButton, chapterList) }
        verseButton.setOnClickListener { showTab(verseButton, verseList) }
        doneButton.setOnClickListener { dismiss() }
        bookAdapter.refreshData()
        showTab(bookButton, bookList)
    }

    private fun setupLists() {
        bookAdapter = QuizBookAdpater(context, object : BookSelectListener {
            override fun onBookSelected(book: Book, pos: BookPos?) {
                chapterAdapter.refreshData(book)
                showTab(chapterButton, chapterList)
            }
        })
        bookList.adapter = bookAdapter
        chapterAdapter = ChapterAdapter(context, object : ChapterSelectListener {
            override fun onChapterSelected(book: Book?, chapter: Int) {
                verseAdapter.refreshData(book, chapter)
                showTab(verseButton, verseList)
            }
        })
        chapterList.adapter = chapterAdapter
        verseAdapter = VerseAdapter(context, object : OnVerseSelectedListener {
            override fun onSelected(book: Book?, chapter: Int, verse: Int) {
                selectListener?.onVerseSelected(book, chapter, verse)
                dismiss()
            }
        })
        verseList.adapter = verseAdapter
    }

    /** Shows one list and highlights its tab; the other two are hidden and dimmed. */
    private fun showTab(button: Button, list: RecyclerView) {
        for ((tab, tabList) in listOf(bookButton to bookList, chapterButton to chapterList, verseButton to verseList)) {
            val selected = tab === button
            tabList.visibility = if (tabList === list) View.VISIBLE else View.GONE
            tab.setBackgroundColor(if (selected) ThemeManager.appBarSelColor else ThemeManager.appBarColor)
            tab.setTextColor(ThemeManager.getColorCompat(if (selected) R.color.white else R.color.white_transparent_20))
        }
    }
}
