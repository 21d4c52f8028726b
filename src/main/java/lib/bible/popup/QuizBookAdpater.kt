/*
 * Shows every book in a RecyclerView for a book-selection popup, highlights the selected one and
 * passes taps to a BookSelectListener. The rows come from BibleApp2.getAllBooks() through one of
 * three refreshData overloads, which may also fill a parallel list of abbreviations and refresh
 * reading progress from LastReadPosition. onBindViewHolder stores the holder in mHolder before
 * calling setHeader, setIcon and setCheck, which all write through mHolder, so those helpers are
 * only valid after that assignment within a bind. A tap calls refreshData(order, book), which
 * redraws every row, and then hands the chosen book and its stored reading position to the
 * listener.
 */
package lib.bible.popup

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

class QuizBookAdpater(context: Context, listener: BookSelectListener) :
    RecyclerView.Adapter<QuizBookAdpater.ViewHolder>() {
    /**
     * Rows in display order; the adapter position indexes this list, and mQuranList is read with
     * the same index.
     */
    var mList: MutableList<Book> = ArrayList()
    /**
     * Abbreviations appended in the same order as mList, added only when the current language
     * equals the default language.
     */
    var mQuranList: MutableList<String> = ArrayList()
    /**
     * Reading positions keyed by book order; only refreshData(BookItem) replaces the contents, and
     * the other overloads read whatever it last loaded.
     */
    var mProgressMap: MutableMap<Int, BookPos> = HashMap<Int, BookPos>()
    var mContext: Context
    var mListener: BookSelectListener
    internal var mSelectedBook: Book? = null
    internal var mSelectedBookPos: BookPos? = null

    /**
     * Order of the highlighted book; 0 means nothing is selected yet, which lets
     * refreshData(BookItem) adopt the current book only once.
     */
    private var mSelectedKey = 0
    /**
     * Holder of the row currently being bound, assigned at the start of onBindViewHolder and read
     * by the set* helpers.
     */
    lateinit var mHolder: ViewHolder

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var text_item_header: TextView = itemView.findViewById(R.id.text_item_header)
        internal var layout_item: LinearLayout = itemView.findViewById(R.id.layout_item)
        internal var text_testament: TextView = itemView.findViewById(R.id.text_testament)
        internal var text_icon: TextView = itemView.findViewById(R.id.text_icon)
        internal var text_book: TextView = itemView.findViewById(R.id.text_book)
        internal var quran_text_book: TextView = itemView.findViewById(R.id.quran_text_book)

        internal var img_check: ImageView = itemView.findViewById(R.id.img_check)
        internal var layout_progress: LinearLayout = itemView.findViewById(R.id.layout_progress)
        internal var text_progress: TextView = itemView.findViewById(R.id.text_progress)
        internal var text_progress_percent: TextView = itemView.findViewById(R.id.text_progress_percent)
        internal var underline: View = itemView.findViewById(R.id.underline)

        /**
         * Clears and then reapplies the tint, so a recycled row's check mark follows the current
         * ThemeManager.appBarColor.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }

    val selectedKey: Int
        get() = mSelectedKey

    init {
        mContext = context
        mListener = listener
    }

    /**
     * The header appears only above rows whose converted title key is "Genesis" or "Matthew",
     * opening each testament section. Every other row, or a null key, hides it, so a recycled row
     * does not keep an old header.
     */
    private fun setHeader(position: Int, title: String?) {
        val titleKey = BookPos.convertText(title)
        if (titleKey != null) {
            if (titleKey.contentEquals("Genesis")) {
                mHolder.text_item_header.setText(R.string.old_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
            } else if (titleKey.contentEquals("Matthew")) {
                mHolder.text_item_header.setText(R.string.new_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
            } else {
                mHolder.text_item_header.visibility = View.GONE
            }
        } else {
            mHolder.text_item_header.visibility = View.GONE
        }
    }

    /**
     * The testament label is emptied when the package name contains the checked substring.
     * Otherwise category "new" gets the new label, and any other value, including an empty one,
     * gets the old label. The abbreviation is always set.
     */
    private fun setIcon(book: Book) {
        var appType = BibleApp.appPackageName
        if (appType!!.contains("quickquran")) {
            mHolder.text_testament.text = ""
        } else {
            var testament = book.category
            if (testament.contentEquals("new")) {
                mHolder.text_testament.text = mContext.getString(R.string.new_book)
            } else {
                mHolder.text_testament.text = mContext.getString(R.string.old_book)
            }
        }
        mHolder.text_icon.text = book.abbreviation
    }

    /**
     * The selected row gets the theme icon backgrounds, a visible check and a bold title. Other
     * rows get the normal drawables, a hidden check and a regular font. In both branches the icon
     * is hidden when the language equals the default, and this method never sets it back to
     * VISIBLE.
     */
    private fun setCheck(book: Book) {
        if (mSelectedKey == book.order) {
            if (BibleApp.settings().language == BibleApp.settings().defaultLanguage) {
                mHolder.text_icon.visibility = View.GONE
            } else {
                val testament: String = book.category
                if (testament.contentEquals("new")) {
                    mHolder.text_icon.setBackgroundResource(ThemeManager.getNewIconBg)
                } else {
                    mHolder.text_icon.setBackgroundResource(ThemeManager.getOldIconBg)
                }
            }
            mHolder.img_check.visibility = View.VISIBLE
            FontUtil.setFont(mHolder.text_book, "sans-serif", FontUtil.Style.BOLD)
        } else {
            if (BibleApp.settings().language == BibleApp.settings().defaultLanguage) {
                mHolder.text_icon.visibility = View.GONE
            } else {
                val testament = book.category
                if (testament.contentEquals("new")) {
                    mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_new_nor)
                } else {
                    mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_old_nor)
                }
            }
            mHolder.img_check.visibility = View.GONE
            FontUtil.setFont(mHolder.text_book, "sans-serif")
        }
    }

    /**
     * The percent is (progress + 1) / totalChapter * 100, truncated by toInt. For example,
     * progress 4 of 10 chapters gives 50 %. A book with no map entry hides the progress layout.
     */
    private fun setProgress(book: Book) {
        val pos = mProgressMap[book.order]
        if (pos != null) {
            val bookName: String = pos.title
            val contentId: Int = pos.contentId
            val progress = pos.progress
            Log.d(
                "test",
                "order: " + book + ", " + bookName + ", contentid: " + contentId + ", progress: " + progress
            )
            mHolder.layout_progress.visibility = View.VISIBLE
            mHolder.text_progress.text = pos.chapter.toString() + ":" + pos.verse.toString()
            var allcount = book.totalChapter
            var percent = ((pos.progress + 1) / allcount.toFloat()) * 100
            mHolder.text_progress_percent.text = percent.toInt().toString() + " %"
        } else {
            mHolder.layout_progress.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Reloads the books, takes the current book as the selection only if none is set, and replaces
     * the progress map. It returns the selected order minus one, so order 3 gives 2, which matches
     * a row position when orders count from 1 in list order.
     */
    fun refreshData(currrentItem: BookItem): Int {
        mList.clear()
        mList.addAll(BibleApp2.getAllBooks())

        if (BibleApp.settings().language == BibleApp.settings().defaultLanguage) {
            mQuranList.addAll(BibleApp2.getAllBooks().map { it.abbreviation })
        }
        if (mSelectedKey == 0) {
            mSelectedKey = currrentItem.book.order
            mSelectedBook = currrentItem.book
        }
        mProgressMap.clear()
        mProgressMap.putAll(LastReadPosition.getBookProgressMap())
        // Looked up after the reload so it reflects the fresh map; it is null when the book has no
        // entry.
        mSelectedBookPos = mProgressMap.get(mSelectedKey)
        notifyDataSetChanged()
        return mSelectedKey - 1
    }


    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        mHolder = holder
        mHolder.applyTheme()

        val item: Book = mList[position]
        val appType = BibleApp.appPackageName
        // In this variant the abbreviation is the main text and the title is the second line. This
        // needs mQuranList to hold an entry at this position, which holds only if a refreshData
        // call filled it under the default language.
        if (appType!!.contains("quickquran")) {
            val quranItem = mQuranList.get(position)
            mHolder.quran_text_book.visibility = View.VISIBLE
            mHolder.text_book.text = quranItem
            mHolder.quran_text_book.text = item.title
        } else {
            mHolder.text_book.text = item.title
            mHolder.quran_text_book.visibility = View.GONE
        }
        val title = item.title
        setHeader(position, title)
        setIcon(item)
        setCheck(item)

        // Captured so the click lambda calls the adapter's two-argument refreshData overload.
        val adpater = this
        // A tap selects this book and redraws every row, then notifies the listener with the
        // stored position, which may be null. The listener runs only when mSelectedBook is
        // non-null, and the refresh has just set it.
        mHolder.layout_item.setOnClickListener {
            adpater.refreshData(item.order, item)
            val selectedBookPos = mSelectedBookPos
            mSelectedBook?.let { mListener.onBookSelected(it, selectedBookPos) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding: View = inflater.inflate(R.layout.item_dialog_select_book, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The parameter shadows the field, hence this.mSelectedKey. The progress map is not reloaded
     * here, so the position comes from the last refreshData(BookItem) call.
     */
    fun refreshData(mSelectedKey: Int, book: Book) {
        mList.clear()
        var bibleDataMap = BibleApp2.getAllBooks()
        mList.addAll(bibleDataMap)

        if (BibleApp.settings().language == BibleApp.settings().defaultLanguage) {
            var quranDataMap = BibleApp2.getAllBooks().map { it.abbreviation }
            mQuranList.addAll(quranDataMap)
        }
        this.mSelectedKey = mSelectedKey
        mSelectedBook = book
        mSelectedBookPos = mProgressMap.get(mSelectedKey)
        notifyDataSetChanged()
    }

    /**
     * Reloads the book list but leaves the selection and progress map unchanged.
     */
    fun refreshData() {
        mList.clear()
        mList.addAll(BibleApp2.getAllBooks())
        if (BibleApp.settings().language == BibleApp.settings().defaultLanguage) {
            mQuranList.addAll(BibleApp2.getAllBooks().map { it.abbreviation })
        }
        notifyDataSetChanged()
    }
}
