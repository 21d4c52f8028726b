/*
 * Lists BookItem rows in a RecyclerView and makes each row's title open the prayer search result
 * popup. The popup's bundle holds the row's position in the full id list, a fixed search word and
 * that whole list, so the popup can page through every entry and not only the rows shown here.
 */
package lib.bible.pray

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import lib.bible.R
import lib.bible.data.BookItem
import lib.page.core.BibleApp

class PrayItemType8Recyclerview(
    inputsearchItems: ArrayList<BookItem>,
    private val allList: List<Int>,
    private val startPosition: Int,
) : RecyclerView.Adapter<PrayViewHolder>() {

    private val searchItems: ArrayList<BookItem> = inputsearchItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pray_ui_type_8, parent, false)
        return PrayViewHolder(view)
    }

    override fun onBindViewHolder(holder: PrayViewHolder, position: Int) {
        holder.title.setOnClickListener {
            val mIntent = Bundle()
            // position counts only the rows of searchItems, so startPosition is added to turn it
            // into an index into allList; e.g. startPosition 20 and row 3 give idx 23. The keys
            // "idx", "search_word" and "list" are the ones
            // PraySearchResultPopupActivity.parsingData reads.
            mIntent.putInt("idx", startPosition + position)
            mIntent.putString("search_word", "배달")
            // The cast throws at run time if the list passed in does not implement Serializable;
            // the popup casts it back to a MutableList<Int>.
            mIntent.putSerializable("list", allList as Serializable)
            BibleApp.openPraySearchResult(mIntent)
        }

        val searchVal = searchItems[position]
        holder.bindwithView(searchVal)
    }

    override fun getItemCount(): Int = searchItems.size
}
