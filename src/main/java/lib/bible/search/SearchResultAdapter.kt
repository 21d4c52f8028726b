/*
 * Shows search hits as a reference line plus the verse text with the search word highlighted, and
 * opens the result popup when a row is tapped. refreshData stores the search word and copies the
 * hits and their ids in matching order. When there is exactly one hit it opens the popup right
 * away. The popup receives the tapped index together with the full id list and the search word.
 */
package lib.bible.search

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import lib.bible.R
import lib.bible.data.BookItem
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.ThemeManager

class SearchResultAdapter(context: Context) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {

    var mList: MutableList<BookItem> = ArrayList()
    /**
     * Ids of mList in the same order, so a row position is also an index into this list.
     */
    var mIdList: MutableList<Int> = ArrayList()
    var mContext: Context = context
    /**
     * Set only by refreshData; because it is lateinit, binding a row before the first refresh
     * throws.
     */
    private lateinit var mSearchWord: String
    lateinit var mHolder: ViewHolder

    /**
     * Highlights only the first case-insensitive occurrence of the search word. The match and the
     * span length both come from mSearchWord, compared against the original text.
     */
    private fun setSnippetKeyWord(item: BookItem) {
        val content = item.contents
        val start = content.indexOf(mSearchWord, ignoreCase = true)
        if (start >= 0) {
            // For content "In the beginning" and the word "begin", start is 7 and end is 12, which
            // spans those five characters.
            val end = start + mSearchWord.length
            val spannableText = SpannableString(content)
            spannableText.setSpan(ForegroundColorSpan(ThemeManager.primaryColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mHolder.text_item.text = spannableText
        } else {
            mHolder.text_item.text = item.contents
        }
    }

    private fun showSearchResultPopup(index: Int) {
        val bundle = Bundle()
        bundle.putInt("idx", index)
        bundle.putString("search_word", mSearchWord)
        bundle.putSerializable("list", mIdList as Serializable)
        BibleApp.openSearchResult(bundle)
    }

    override fun getItemCount(): Int = mList.size

    fun refreshData(data: List<BookItem>, mSearchWord: String?) {
        // A null search word throws here, before either list is touched.
        this.mSearchWord = mSearchWord!!
        mList.clear()
        mIdList.clear()
        mList.addAll(data)
        for (item in mList) {
            mIdList.add(item.id)
        }
        notifyDataSetChanged()

        // A single hit needs no tap on the list, so its popup opens at index 0.
        if (mIdList.size == 1) {
            showSearchResultPopup(0)
        }
    }

    override fun onBindViewHolder(holder: SearchResultAdapter.ViewHolder, position: Int) {
        mHolder = holder
        val item = mList[position]

        if (BibleApp.settings().mainBibleType() == BibleApp.settings().quranBibleType()) {
            // In Quran mode the row is prefixed with the book abbreviation, falling back to the
            // item's title when it has no book.
            val surahTitle = item.book?.abbreviation ?: item.title
            mHolder.text_info.text = surahTitle + " [" + BibleApp.formatVerseTitle(item.title, item.chapter, item.verse) + "]"
        } else {
            mHolder.text_info.text = BibleApp.formatVerseTitle(item.title, item.chapter, item.verse)
        }

        setSnippetKeyWord(item)

        // The popup index is the position captured when this row was bound.
        mHolder.layout_item.setOnClickListener { showSearchResultPopup(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultAdapter.ViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
        return this.ViewHolder(mView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var layout_item: LinearLayout = itemView.findViewById<View>(R.id.layout_item) as LinearLayout
        var text_info: TextView = itemView.findViewById<View>(R.id.text_info) as TextView
        var text_item: TextView = itemView.findViewById<View>(R.id.text_item) as TextView

        init {
            // Placeholder listener; onBindViewHolder replaces it for each row.
            layout_item.setOnClickListener { }
        }
    }
}
