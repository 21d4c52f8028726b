/*
 * Lists books for a selection dialog, with a synthetic "all" entry at position 0 followed by every
 * book from BibleApp2.getAllBooks(), and marks the book whose title matches the selected one.
 * refreshData rebuilds the list and resolves mSelectedBook. onBindViewHolder then fills each row
 * and hands headers, icons and the check mark to helpers that all read mHolder, so mHolder must be
 * assigned before they run. Layout depends on the current mainBibleType: the Quran type adds a
 * second text line and a surah header, the all type hides headers and testament labels, and other
 * types show old and new testament headers. Tapping a row reselects by calling refreshData again.
 */
package lib.bible.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.Book
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.FontUtil
import lib.page.core.ThemeManager

class BookAdapter(context: Context) : RecyclerView.Adapter<BookAdapter.ViewHolder>() {

    /**
     * Row data; after refreshData, index 0 is the synthetic all entry and the books follow in the
     * order getAllBooks returns them.
     */
    var mList: MutableList<Book> = ArrayList()
    /**
     * Quran-mode label for each row, filled in the same order as mList so that one position
     * indexes both lists in onBindViewHolder.
     */
    var mQuranList: MutableList<String> = ArrayList()
    var mContext: Context = context
    private var mSelectedTitle: String? = null
    /**
     * Resolved from the title passed to refreshData; keeps its previous value when no row's title
     * matches.
     */
    private var mSelectedBook: Book? = null
    /**
     * Holder of the row currently being bound; the private helpers write to it instead of taking
     * the holder as a parameter.
     */
    lateinit var mHolder: ViewHolder

    val book: Book?
        get() = mSelectedBook

    /**
     * Bolds and check-marks the row whose title equals the selected book's title, and clears both
     * on other rows. Outside Quran and all modes it also swaps the icon background between the
     * themed highlight and the normal drawable, picked by whether the category is "new". Nothing
     * here changes while no book is selected.
     */
    private fun setCheck(book: Book) {
        if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType() ||
            BibleApp.settings().mainBibleType() == BibleApp.settings().allType
        ) {

            mHolder.text_icon.visibility = View.GONE
            mHolder.text_icon.visibility = View.GONE

            if (mSelectedBook != null) {
                if (book.title.contentEquals(mSelectedBook!!.title)) {
                    mHolder.img_check.visibility = View.VISIBLE
                    FontUtil.setFont(mHolder.text_book, "sans-serif", FontUtil.Style.BOLD)
                } else {
                    mHolder.img_check.visibility = View.GONE
                    FontUtil.setFont(mHolder.text_book, "sans-serif")
                }
            }

        } else {

            if (mSelectedBook != null) {
                if (book.title.contentEquals(mSelectedBook!!.title)) {
                    if (book.category.contentEquals("new")) {
                        mHolder.text_icon.setBackgroundResource(ThemeManager.getNewIconBg)
                    } else {
                        mHolder.text_icon.setBackgroundResource(ThemeManager.getOldIconBg)
                    }

                    mHolder.img_check.visibility = View.VISIBLE
                    FontUtil.setFont(mHolder.text_book, "sans-serif", FontUtil.Style.BOLD)
                } else {
                    if (book.category.contentEquals("new")) {
                        mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_new_nor)
                    } else {
                        mHolder.text_icon.setBackgroundResource(R.drawable.bg_ic_old_nor)
                    }

                    mHolder.img_check.visibility = View.GONE
                    FontUtil.setFont(mHolder.text_book, "sans-serif")
                }
            }
        }
    }

    /**
     * Position 0 is the all entry, so headers start at position 1. In the default mode the new
     * testament header goes 27 rows from the end: with 67 rows it lands on position 40, leaving
     * positions 40 to 66 under it.
     */
    private fun setHeader(position: Int, s: String) {
        if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) {

            if (position == 1) {
                mHolder.text_item_header.setText(R.string.surah_list)
                mHolder.text_item_header.visibility = View.VISIBLE
            } else {
                mHolder.text_item_header.visibility = View.GONE
            }
        } else if (BibleApp.settings().mainBibleType() == BibleApp.settings().allType) {
            mHolder.text_item_header.visibility = View.GONE
        } else {
            if (position == 1) {
                mHolder.text_item_header.setText(R.string.old_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
            } else if (position == itemCount - 27) {
                mHolder.text_item_header.setText(R.string.new_bible)
                mHolder.text_item_header.visibility = View.VISIBLE
            } else {
                mHolder.text_item_header.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the testament label from the book's category, blank in Quran mode and hidden in all
     * mode, and in every mode puts the book abbreviation in the icon text.
     */
    private fun setIcon(book: Book) {
        if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) {
            mHolder.text_testament.setText("")
        } else if (BibleApp.settings().mainBibleType() == BibleApp.settings().allType) {
            mHolder.text_testament.text = ""
            mHolder.text_testament.visibility = View.GONE
        } else {
            if (book.category.contentEquals("new")) {
                mHolder.text_testament.text = mContext.getString(R.string.new_book)
            } else if (book.category.contentEquals("old")) {
                mHolder.text_testament.text = mContext.getString(R.string.old_book)
            } else {
                mHolder.text_testament.text = ""
            }
        }

        mHolder.text_icon.text = book.abbreviation
    }

    override fun getItemCount(): Int = mList.size

    /**
     * Synthetic first row whose title is the localized all-books text and whose third constructor
     * value is the all type; it is selected like any book, because selection matches by title.
     */
    fun makeAllBook(): Book {
        val all_bible = mContext.getString(R.string.all_books_abb)
        val title = mContext.getString(R.string.all_books)
        val icon_text = BibleApp.settings().allType
        return Book(0, 0, icon_text, title, all_bible, 0, 0)
    }

    fun makeAllQuran(): Book {
        val title = mContext.getString(R.string.all_surah)
        val all_bible = mContext.getString(R.string.all_books_abb)
        val icon_text = BibleApp.settings().allType
        return Book(0, 0, icon_text, title, all_bible, 0, 0)
    }

    /**
     * Rebuilds the rows for the current mode, then picks the selected book by title; if several
     * rows share that title, the last one wins. notifyDataSetChanged rebinds every visible row, so
     * the check mark moves to the new selection.
     */
    fun refreshData(selTitle: String) {

        mList.clear()

        if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) {
            mQuranList.add(mContext.resources.getString(R.string.all_surah))
            mQuranList.addAll(BibleApp2.getAllBooks().map { it.abbreviation })
            mList.add(makeAllQuran())
            mList.addAll(BibleApp2.getAllBooks())

        } else {
            mList.add(makeAllBook())
            mList.addAll(BibleApp2.getAllBooks())
        }

        mSelectedTitle = selTitle
        for (book in mList) {
            if (selTitle.contentEquals(book.title)) {
                mSelectedBook = book
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Text is set first, then header, icon and check; each row's click passes that row's own title
     * back into refreshData.
     */
    override fun onBindViewHolder(holder: BookAdapter.ViewHolder, position: Int) {
        mHolder = holder
        mHolder.applyTheme()
        val book = mList[position]

        if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) {
            val surah_title = mQuranList[position]
            mHolder.quran_text_book.visibility = View.VISIBLE
            mHolder.text_book.text = surah_title
            mHolder.quran_text_book.text = book.title

            // The all entry's title is the all-surah string, which the line above already shows
            // through mQuranList, so its second line is hidden.
            if (mHolder.quran_text_book.text.equals(mContext.resources.getString(R.string.all_surah))) {
                mHolder.quran_text_book.visibility = View.GONE
            }

        } else {
            mHolder.quran_text_book.visibility = View.GONE
            mHolder.text_book.text = book.title
        }

        setHeader(position, book.category)
        setIcon(book)
        setCheck(book)

        mHolder.layout_item.setOnClickListener { refreshData(book.title) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookAdapter.ViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_select_book, parent, false)
        return this.ViewHolder(mView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var text_item_header: TextView = itemView.findViewById<View>(R.id.text_item_header) as TextView
        internal var layout_item: LinearLayout = itemView.findViewById<View>(R.id.layout_item) as LinearLayout
        internal var text_testament: TextView = itemView.findViewById<View>(R.id.text_testament) as TextView
        internal var text_icon: TextView = itemView.findViewById<View>(R.id.text_icon) as TextView
        internal var text_book: TextView = itemView.findViewById<View>(R.id.text_book) as TextView
        internal var quran_text_book: TextView = itemView.findViewById<View>(R.id.quran_text_book) as TextView
        internal var img_check: ImageView = itemView.findViewById<View>(R.id.img_check) as ImageView
        internal var underline: View = itemView.findViewById(R.id.underline)

        /**
         * Clears and re-tints the check icon with the current app bar color on every bind, so
         * recycled rows follow theme changes.
         */
        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }
}
