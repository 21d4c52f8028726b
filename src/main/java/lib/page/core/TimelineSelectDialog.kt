/*
 * Full-screen dialog that lets the user pick a chapter, then a verse, of the book passed to
 * setBook. It hands the pair to the VerseSelectListener and then shows a full-screen ad under the
 * category_cancel key. onCreate binds the views, hides the chapter tab when primaryBible equals
 * bookType, and preloads that ad. onAttachedToWindow then builds the adapters, wires the tab
 * buttons and loads the book. Tapping a chapter refreshes the verse list and switches to the verse
 * tab, so control runs from the chapter adapter to the verse adapter to the listener.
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
import lib.bible.data.BookItem
import lib.bible.popup.ChapterAdapter
import lib.bible.popup.VerseAdapter

class TimelineSelectDialog : FullScreenAdDialog() {
    /**
     * This is read only in refreshAdapters when the window attaches, so setBook must be called
     * before then to have any effect.
     */
    private var book: BookItem? = null
    private lateinit var titleLayout: LinearLayout
    private lateinit var chapterButton: TextView
    private lateinit var verseButton: TextView
    private lateinit var titleUnderline: View
    private lateinit var chapterList: RecyclerView
    private lateinit var verseList: RecyclerView
    lateinit var chapterAdapter: ChapterAdapter
    lateinit var verseAdapter: VerseAdapter
    private lateinit var doneButton: Button
    var listener: VerseSelectListener? = null
        private set

    interface VerseSelectListener {
        fun onVerseSelected(chapter: Int, verse: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_chapter_verse)
        chapterButton = findViewById<View>(R.id.button_chapter) as Button
        verseButton = findViewById<View>(R.id.button_verse) as Button
        chapterList = findViewById(R.id.list_chapter)
        verseList = findViewById(R.id.list_verse)
        titleUnderline = findViewById(R.id.title_underline)
        doneButton = findViewById(R.id.button_done)
        titleLayout = findViewById(R.id.layout_title)

        // 장 선택 탭 표시/숨김
        if (BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.bookType) {
            // When the two values match, the chapter picker stays hidden and initTabs opens
            // straight on the verse tab.
            chapterButton.visibility = View.GONE
            chapterList.visibility = View.GONE
        } else {
            chapterButton.visibility = View.VISIBLE
            chapterList.visibility = View.VISIBLE
        }

        // 취소 광고 미리 로드
        preloadCancelAd()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // initTabs must come before refreshAdapters, because setupLists, which it calls, assigns
        // the lateinit adapters that refreshAdapters fills.
        initTabs()
        setClickListeners()
        updateUnderlineColor()
        refreshAdapters()
    }

    private fun updateUnderlineColor() {
        titleUnderline.setBackgroundColor(ThemeManager.appBarSelColor)
    }

    private fun setupLists() {
        val context = context
        // Picking a chapter loads that chapter's verses and switches tabs, so verseAdapter must
        // already be assigned, as it is just below, before any chapter is tapped.
        chapterAdapter = ChapterAdapter(context, object : ChapterSelectListener {
            override fun onChapterSelected(book: Book?, chapter: Int) {
                verseAdapter.refreshData(book, chapter)
                showVerseTab()
            }
        })
        chapterList.adapter = chapterAdapter
        verseAdapter = VerseAdapter(context, object : OnVerseSelectedListener {
            override fun onSelected(book: Book?, chapter: Int, verse: Int) {
                // Only chapter and verse reach the listener; the book argument is dropped. The ad
                // shown next uses the same key that was preloaded in onCreate.
                listener?.onVerseSelected(chapter, verse)
                showFullScreenAd("category_cancel")
            }
        })
        verseList.adapter = verseAdapter
    }

    /**
     * Returns this so it can be chained with setListener before the dialog is shown.
     */
    fun setBook(book: BookItem?): TimelineSelectDialog {
        this.book = book
        return this
    }

    private fun initTabs() {
        chapterButton.setText(R.string.str_chapter)
        verseButton.setText(R.string.str_verse)
        // setupLists runs on every attach, so fresh adapters replace any earlier ones each time.
        setupLists()
        // 두 값이 같으면 '장' 탭 없이 바로 '절' 탭으로 이동
        if (BibleApp.bibleSet.primaryBible == BibleApp.bibleSet.bookType) {
            showVerseTab()
        } else {
            showChapterTab()
        }
    }

    /**
     * 취소 광고를 미리 로드합니다.
     * onCreate()에서 호출됩니다.
     */
    private fun preloadCancelAd() {
        // Failures from preloadAd are printed and ignored, so the dialog still opens without a
        // preloaded ad.
        val activity = BibleApp.getCurrentActivity() as BaseActivity2
        try {
            activity.preloadAd("category_cancel", -1, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: VerseSelectListener): TimelineSelectDialog {
        this.listener = listener
        return this
    }

    private fun setClickListeners() {
        chapterButton.setOnClickListener { showChapterTab() }
        verseButton.setOnClickListener { showVerseTab() }
        // Done reports no selection; it only shows the same ad that picking a verse does.
        doneButton.setOnClickListener { showFullScreenAd("category_cancel") }
    }

    private fun refreshAdapters() {
        // With a null book, neither adapter is refreshed.
        book?.let {
            chapterAdapter.refreshData(it)
            verseAdapter.refreshData(it)
        }
    }

    private fun resetTabs() {
        // Puts both tabs in the unselected look and hides both lists, so each show method only has
        // to turn on one tab.
        chapterList.visibility = View.GONE
        verseList.visibility = View.GONE
        chapterButton.setBackgroundColor(ThemeManager.appBarColor)
        chapterButton.setTextColor(ThemeManager.getColorCompat(R.color.white_transparent_20))
        verseButton.setBackgroundColor(ThemeManager.appBarColor)
        verseButton.setTextColor(ThemeManager.getColorCompat(R.color.white_transparent_20))
    }

    private fun showChapterTab() {
        resetTabs()
        chapterList.visibility = View.VISIBLE
        chapterButton.setBackgroundColor(ThemeManager.appBarSelColor)
        chapterButton.setTextColor(ThemeManager.getColorCompat(R.color.white))
    }

    private fun showVerseTab() {
        resetTabs()
        verseList.visibility = View.VISIBLE
        verseButton.setBackgroundColor(ThemeManager.appBarSelColor)
        verseButton.setTextColor(ThemeManager.getColorCompat(R.color.white))
    }

    override fun dismiss() {
        super.dismiss()
    }
}
