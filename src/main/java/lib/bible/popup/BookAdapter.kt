/*
 * Lists the books in a RecyclerView selection popup, marking one selected book and showing each
 * book's last-read progress. Each refreshData overload reloads mList from BibleApp2.getAllBooks(),
 * and fills mQuranList with abbreviations in Quran mode, then calls notifyDataSetChanged. The
 * suspend form also reloads mProgressMap from LastReadPosition and sets the first selection.
 * onBindViewHolder stores the holder in mHolder, and the private set* helpers then fill that same
 * holder, so they may run only during binding. Tapping a row makes that book the selection and
 * passes it to the BookSelectListener, together with its progress entry, which may be null.
 */
package lib.bible.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.bible.R
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.bible.data.BookPos
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.BookSelectListener
import lib.page.core.FontUtil
import lib.page.core.LastReadPosition
import lib.page.core.ThemeManager
import lib.page.core.util.CLog

class BookAdapter(context: Context, listener: BookSelectListener) :
    RecyclerView.Adapter<BookAdapter.ViewHolder>() {

    /**
     * Read-only view of mSelectedKey, the order value of the selected book; 0 means nothing is
     * selected yet, which the suspend refreshData checks.
     */
    val selectedKey : Int
        get() {
            return mSelectedKey
        }
    private var mSelectedKey = 0
    internal var mSelectedBook : Book? = null
    internal var mSelectedBookPos : BookPos? = null
    var mList : MutableList<Book> = mutableListOf()
    /**
     * Filled only in Quran mode, and read at the same positions as mList, so the refresh methods
     * rebuild both lists together.
     */
    var mQuranList : MutableList<String> = mutableListOf()
    /**
     * Last-read position per book, keyed by book order; only the suspend refreshData reloads it,
     * while the other overloads read whatever it already holds.
     */
    var mProgressMap : MutableMap<Int,BookPos> = mutableMapOf()

    var mContext : Context
    var mListener : BookSelectListener

    init {
        mContext = context
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_select_book, parent, false))
    }

    /**
     * Holder currently being bound; the set* helpers write into it, so it is meaningful only
     * inside onBindViewHolder, and reading it before the first bind throws because it is lateinit.
     */
    lateinit var mHolder: ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mHolder = holder
        mHolder.applyTheme()

        val book = mList[position]

        // In Quran mode the main line shows the abbreviation from mQuranList and the second line
        // shows the full title, which needs an mQuranList entry at every position.
        if (BibleApp.settings().mode == BibleApp.settings().modeQuran) {
            val quranBook = mQuranList[position]
            mHolder.quran_text_book.visibility = View.VISIBLE
                mHolder.text_book.text = quranBook
                mHolder.quran_text_book.text = book.title
                CLog.d("gmllldus", "quranBook   " + quranBook + "    book.title   " + book.title)
        }else {
            mHolder.quran_text_book.visibility = View.GONE
            mHolder.text_book.text = book.title
            try {
                // Long titles shrink the font: a 21-character title gets 12sp, while a
                // 20-character title keeps 16sp.
                if (mHolder.text_book.text.length > 20) {
                    mHolder.text_book.textSize = 12f

                } else {
                    mHolder.text_book.textSize = 16f
                }
            }catch (e:Exception){

            }
        }


        setHeader(position, book.category, book.title)
        setIcon(book)
        setCheck(book)
        setProgress(book)

        // The click first updates the selection, which redraws the list, and only then notifies
        // the listener; mSelectedBookPos comes from the current mProgressMap and is null for a
        // book with no saved progress.
        mHolder.layout_item.setOnClickListener {
            refreshData(book.order, book)
            CLog.d ("gmkdus", "selBook   " +  mSelectedBook +  "  selBookPos   " + mSelectedBookPos)
            mSelectedBook?.let { it1 ->
                mListener.onBookSelected(
                    it1,
                    mSelectedBookPos
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // 뷰홀더
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var text_item_header = itemView.findViewById<View>(R.id.text_item_header) as TextView
        internal var layout_item      = itemView.findViewById<View>(R.id.layout_item) as LinearLayout
        internal var text_testament   = itemView.findViewById<View>(R.id.text_testament) as TextView
        internal var text_icon        = itemView.findViewById<View>(R.id.text_icon) as TextView
        internal var text_book        = itemView.findViewById<View>(R.id.text_book) as TextView
        internal var quran_text_book  = itemView.findViewById<View>(R.id.quran_text_book) as TextView
        internal var img_check        = itemView.findViewById<View>(R.id.img_check) as ImageView

        internal var layout_progress  = itemView.findViewById<View>(R.id.layout_progress) as LinearLayout
        internal var text_progress    = itemView.findViewById<View>(R.id.text_progress) as TextView
        internal var text_progress_percent = itemView.findViewById<View>(R.id.text_progress_percent) as TextView
        internal var underline        = itemView.findViewById<View>(R.id.underline)

        /**
         * The tint is cleared and set again on every bind, so a recycled row picks up the current
         * ThemeManager.appBarColor.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }

    }

    // 굳이 suspend 할까?
    suspend fun refreshData(currrentItem: BookItem): Int {
        // Rebuilds both lists from scratch; only the first call, while mSelectedKey is still 0,
        // takes the selection from currrentItem, and later calls keep the existing selection.
        mList.clear()
        mQuranList.clear()
        mList.addAll(BibleApp2.getAllBooks())
        if (BibleApp.settings().mode == BibleApp.settings().modeQuran) {
            mQuranList.addAll(BibleApp2.getAllBooks().map { it.abbreviation })
        }
        if (mSelectedKey == 0) {
            mSelectedKey = currrentItem!!.book.order
            mSelectedBook = currrentItem.book
        }

        mProgressMap.clear()
        // The selected entry is looked up after the reload, so it matches the fresh progress map.
        mProgressMap.putAll(LastReadPosition.getBookProgressMap())
        mSelectedBookPos = mProgressMap.get(mSelectedKey)
        // RecyclerView must be notified on the main thread, so only this step switches to
        // Dispatchers.Main, while the loading above runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
        // Returns the key minus one; for example, a selected order of 5 gives 4.
        return mSelectedKey-1
    }

    /**
     * Used by row clicks: it sets the selection to the given order and book without reloading
     * mProgressMap, so progress comes from the last suspend refresh.
     */
    fun refreshData(mSelectedKey:Int, book: Book) {
        mList.clear()
        mQuranList.clear()
        mList.addAll(BibleApp2.getAllBooks())
        if (BibleApp.settings().mode == BibleApp.settings().modeQuran) {
            mQuranList.addAll(BibleApp2.getAllBooks().map { it.abbreviation })
        }
        // The parameter shadows the field, so this. is needed to store the new key.
        this.mSelectedKey = mSelectedKey
        mSelectedBook = book
        mSelectedBookPos =  mProgressMap.get(mSelectedKey)
        CLog.d("gmkdus", "mSelectedKey   " + mSelectedKey +  "  mSelectedBook   " + mSelectedBook +  "    mSelectedKey    " + this.mSelectedKey + "   mSelectedBookPos   " + mSelectedBookPos )
        notifyDataSetChanged()
    }

    /**
     * Reloads only the book lists; the selection and progress stay as they are.
     */
    fun refreshData() {
        mList.clear()
        mQuranList.clear()
        mList.addAll(BibleApp2.getAllBooks())
        if (BibleApp.settings().mode == BibleApp.settings().modeQuran) {
            mQuranList.addAll(BibleApp2.getAllBooks().map { it.abbreviation })
        }
        notifyDataSetChanged()
    }

    // set check
    private fun setCheck(book: Book) {
        // The selected row gets the themed icon background, a visible check and a bold title,
        // while other rows get the plain drawables and normal weight; both branches set the check
        // and the font, so a recycled row does not keep another row's highlight.
        if (mSelectedKey == book.order) {

            if (BibleApp.settings().mode == BibleApp.settings().modeQuran) {
                mHolder.text_icon.visibility = View.GONE
            }else if (BibleApp.settings().mode == BibleApp.settings().modeOther) {
                mHolder.text_icon.visibility = View.GONE
            }else {
                mHolder.text_icon.visibility = View.VISIBLE
                // Any category other than exactly "new" is treated as old.
                if (book.category.contentEquals("new"))
                    mHolder.text_icon.setBackgroundResource(ThemeManager.getNewIconBg)
                else
                    mHolder.text_icon.setBackgroundResource(ThemeManager.getOldIconBg)
            }
            mHolder.img_check.visibility = View.VISIBLE
            FontUtil.setFont(mHolder.text_book, "sans-serif", FontUtil.Style.BOLD)
        }
        else {

            if (BibleApp.settings().mode == BibleApp.settings().modeQuran) {
                mHolder.text_icon.visibility = View.GONE
            }else if (BibleApp.settings().mode == BibleApp.settings().modeOther) {
                mHolder.text_icon.visibility = View.GONE
            }else {
                mHolder.text_icon.visibility = View.VISIBLE
                if (book.category.contentEquals("new"))
                    mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_new_nor)
                else
                    mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_old_nor)
            }
            mHolder.img_check.visibility = View.GONE
            FontUtil.setFont(mHolder.text_book, "sans-serif")
        }
    }

    // set header
    private fun setHeader(position: Int, category: String, title: String) {
        // 구약, 신약 아이템
        if (BibleApp.settings().mode == BibleApp.settings().modeQuran) {
            mHolder.text_item_header.visibility = View.GONE
        }else if (BibleApp.settings().mode == BibleApp.settings().modeOther) {
            mHolder.text_item_header.visibility = View.GONE
        }else if (position == 0) {
            mHolder.text_item_header.setText(R.string.old_bible)
            mHolder.text_item_header.visibility = View.VISIBLE
        }
        else if (position == itemCount - 27) {
            mHolder.text_item_header.setText(R.string.new_bible)
            mHolder.text_item_header.visibility = View.VISIBLE
        }
        else {
            mHolder.text_item_header.visibility = View.GONE
        }
    }

    private fun setIcon(book: Book) {
        if (BibleApp.settings().mode == BibleApp.settings().modeQuran) {
            // In Quran mode the label is only cleared and its visibility is left unchanged; in
            // other mode it is also hidden.
            mHolder.text_testament.text = ""
        }else if (BibleApp.settings().mode == BibleApp.settings().modeOther) {
            mHolder.text_testament.text = ""
            mHolder.text_testament.visibility = View.GONE
        }
        else {
            if (book.category.contentEquals("new")) {
                mHolder.text_testament.text = mContext.getString(R.string.new_book)
            } else {
                mHolder.text_testament.text = mContext.getString(R.string.old_book)
            }
        }
        // The abbreviation is set in every mode, even where setCheck hides the icon.
        mHolder.text_icon.text = book.abbreviation
    }

    private fun setProgress(book: Book) {
        var pos = mProgressMap.get(book.order)
        // Books with no entry in mProgressMap hide the progress row.
        if ( pos != null) {
            var bookTitle = pos?.title
            var contentId = pos?.contentId
            var progress = pos?.progress
            CLog.d("test", "order: $book, ${bookTitle}, contentid: ${contentId}, progress: ${progress}")

            mHolder.layout_progress.visibility = View.VISIBLE
            if (BibleApp.settings().mode == BibleApp.settings().modeQuran) {
                // Quran mode shows only the verse, while the other modes show chapter:verse, for
                // example 3:16.
                mHolder.text_progress.text = "${pos.verse}"
            }else{
                mHolder.text_progress.text = "${pos?.chapter}:${pos?.verse}"
            }
            // Progress is counted from zero: progress 4 in a 10-chapter book gives (4+1)/10*100 =
            // 50 %, and toInt truncates any fraction.
            var percent:Float = ((pos?.progress!!  + 1).toFloat() / book.totalChapter * 100 )
            mHolder.text_progress_percent.text = percent.toInt().toString() + " %"
        }
        else {
            mHolder.layout_progress.visibility = View.GONE
        }
    }

}
