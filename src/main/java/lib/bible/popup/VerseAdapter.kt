/*
 * Lists the verse numbers 1 through the maximum verse for one book and chapter, highlighting the
 * currently selected verse. Either refreshData overload sets the book, chapter and selection,
 * rebuilds the numbers and redraws the list. A tap records the verse and passes the book, chapter
 * and verse to the listener. The adapter does not rebind after a tap, so the highlight only moves
 * when the caller refreshes again.
 */
package lib.bible.popup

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
import lib.page.core.AppContextHolder
import lib.page.core.BibleApp2
import lib.page.core.FontUtil
import lib.page.core.OnVerseSelectedListener
import lib.page.core.ThemeManager

class VerseAdapter(context: Context, listener: OnVerseSelectedListener) : RecyclerView.Adapter<VerseAdapter.ViewHolder>() {
    var mVerseList = mutableListOf<Int>()

    private var mBook : Book? = null
    private var mChapter : Int = 0
    /**
     * This is a 1-based verse number. It stays 0 until a refresh, so no row is highlighted before
     * that.
     */
    private var mSelectedVerse = 0

    // 팝업 성경 번호 선택 리스너
    private var mListener: OnVerseSelectedListener = listener
    var mContext = context

    lateinit var mHolder: ViewHolder

    override fun getItemCount(): Int {
        return mVerseList.size
    }


    /**
     * The verse count is looked up by the item's title, while mBook keeps the item's book object.
     */
    fun refreshData(bookItem: BookItem) {
        mVerseList.clear()

        mBook = bookItem.book
        mChapter = bookItem.chapter
        mSelectedVerse = bookItem.verse

        val maxVerse = BibleApp2.getMaxVerse(bookItem.title, mChapter)

        // For example, a maxVerse of 3 gives [1, 2, 3]. A maxVerse below 1 leaves the list empty.
        for (i in 1..maxVerse) {
            mVerseList.add(i)
        }

        notifyDataSetChanged()
    }

    /**
     * A null book is ignored, which keeps the previous list and selection. The verse defaults to
     * 1.
     */
    fun refreshData(book : Book?, chapter : Int, verse : Int = 1) {
        if(book != null) {
            mVerseList.clear()

            mBook = book
            mChapter = chapter
            mSelectedVerse = verse

            val maxVerse = BibleApp2.getMaxVerse(book.title, mChapter)

            for (i in 1..maxVerse) {
                mVerseList.add(i)
            }

            notifyDataSetChanged()

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        mHolder.applyTheme()

        val verse = mVerseList[position]
        mHolder.text_idx.text = verse.toString()

        // setCheck reads mHolder, so it must run after mHolder is assigned above.
        setCheck(verse)


        mHolder.layout_item.setOnClickListener {
            // Only the field and the listener are updated here. The old highlighted row keeps its
            // style until the data is refreshed again.
            mSelectedVerse = mVerseList[position]
            mListener.onSelected(mBook, mChapter, mSelectedVerse)
        }
    }

    /**
     * The selected number gets the theme's icon background and white text. Every other number gets
     * a transparent background and the item text colour.
     */
    private fun setCheck(verse: Int) {
        if (mSelectedVerse == verse) {
            mHolder.text_idx.setBackgroundResource(ThemeManager.getOldIconBg)
            mHolder.text_idx.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.white))
        } else {
            mHolder.text_idx.setBackgroundResource(R.drawable.bg_ic_transparent)
            mHolder.text_idx.setTextColor( AppContextHolder.getAppContext().getResources().getColor(R.color.text_dialo_item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_select_chapter_verse, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var text_idx: TextView = itemView.findViewById(R.id.text_idx)
        internal var underline: View = itemView.findViewById(R.id.underline)

        internal fun applyTheme() {
            FontUtil.setFont(text_idx, "font/Barlow-Medium.ttf")
        }
    }
}
