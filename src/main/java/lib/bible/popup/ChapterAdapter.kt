/*
 * Shows the chapter numbers of one book as a list and highlights the selected chapter. The
 * refreshData overloads rebuild the list as 1..totalChapter from the stored book and then redraw
 * everything. Tapping an item calls refreshData(Int) to move the highlight, then passes the book
 * and chapter to the listener. Each bind stores its holder in mHolder, which setCheck styles, so
 * setCheck must run right after that assignment.
 */
package lib.bible.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.page.core.App
import lib.page.core.ChapterSelectListener
import lib.page.core.FontUtil
import lib.page.core.ThemeManager

class ChapterAdapter (context: Context, listener: ChapterSelectListener) :
    RecyclerView.Adapter<ChapterAdapter.ViewHolder>() {

    var mChapterList: MutableList<Int> = ArrayList<Int>()
    var mContext: Context = context
    private val mListener: ChapterSelectListener
    /**
     * Reassigned on every bind, so it only points at the right row during the bind that set it.
     */
    lateinit var mHolder: ViewHolder

    /**
     * Holds a 1-based chapter number, not a list position. At 0 it matches no row until a chapter
     * is set.
     */
    private var mSelectedChapter = 0
    private var mBook: Book? = null

    init {
        mListener = listener
    }

    override fun getItemCount(): Int {
        return mChapterList.size
    }

    /**
     * Compares against the chapter number. With selected chapter 3, the row at position 2 gets the
     * highlight and the bold font, and every other row is reset.
     */
    private fun setCheck(idx: Int) {
        if (mSelectedChapter == idx) {
            mHolder.text_idx.setBackgroundResource(ThemeManager.getOldIconBg)
            mHolder.text_idx.setTextColor(App.getAppContext().resources.getColor(R.color.white))
            FontUtil.setFont(mHolder.text_idx, "font/Barlow-Bold.ttf")
        } else {
            mHolder.text_idx.setBackgroundResource(R.drawable.bg_ic_transparent)
            mHolder.text_idx.setTextColor(App.getAppContext().resources.getColor(R.color.text_dialo_item))
            FontUtil.setFont(mHolder.text_idx, "font/Barlow-Medium.ttf")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        // Applies the medium font first. setCheck then replaces it with bold on the selected row.
        mHolder.applyTheme()
        val idx = mChapterList[position]
        mHolder.text_idx.setText(idx.toString())
        setCheck(idx)
        mHolder.layout_item.setOnClickListener {
            // 선택된 idx refresh
            val idx = mChapterList[position]
            refreshData(idx)
            mListener.onChapterSelected(mBook, idx)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_dialog_select_chapter_verse, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(bookItem: BookItem) {
        mChapterList.clear()      // 초기화
        mBook = bookItem.book
        // A totalChapter of 0 gives an empty range and an empty list.
        for (i in 1..bookItem.book.totalChapter) {
            mChapterList.add(i)
        }
        mSelectedChapter = bookItem.chapter

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(selectedChapter: Int) {
        mChapterList.clear()      // 초기화
        mSelectedChapter = selectedChapter
        mBook?.let {
            for (i in 1..it.totalChapter) {
                mChapterList.add(i)
            }
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(book: Book?) {
        if (book == null) return
        mChapterList.clear()      // 초기화
        mBook = book
        val chapterCount = book.totalChapter
        for (i in 1..chapterCount) {
            mChapterList.add(i)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout
        internal var text_idx: TextView
        internal var underline: View

        init {
            layout_item = itemView.findViewById(R.id.layout_item)
            text_idx = itemView.findViewById(R.id.text_idx)
            underline  = itemView.findViewById(R.id.underline);

        }

        internal fun applyTheme() {
            FontUtil.setFont(text_idx, "font/Barlow-Medium.ttf")
        }

    }
}
