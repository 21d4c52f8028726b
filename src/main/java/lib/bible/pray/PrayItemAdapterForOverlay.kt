/*
 * Works like PrayItemAdapter, binding BookItem rows through PrayViewHolder and opening the prayer
 * search result with an absolute index, a fixed search word and allList when a title is tapped.
 * The only difference is that it inflates the item_pray_select layout for an overlay. searchItems
 * is the caller's own list, not a copy.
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

class PrayItemAdapterForOverlay (
    inputsearchItems: ArrayList<BookItem>,
    private val allList: MutableList<Int>,
    private val startPosition: Int
) :
    RecyclerView.Adapter<PrayViewHolder>() {
    private val searchItems: ArrayList<BookItem>

    init {
        this.searchItems = inputsearchItems
    }

    override fun getItemCount(): Int {
        return searchItems.size
    }

    override fun onBindViewHolder(holder: PrayViewHolder, position: Int) {
        holder.title.setOnClickListener {
            val bundle = Bundle()
            // startPosition turns the adapter-local position into an index into the full list,
            // e.g. 10 + 4 gives 14.
            bundle.putInt("idx", startPosition + position)
            bundle.putString("search_word", "배달")
            // allList must be Serializable at runtime for this cast.
            bundle.putSerializable("list", allList as Serializable)
            BibleApp.openPraySearchResult(bundle)
        }
        holder.bindwithView(searchItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pray_select, parent, false)
        return PrayViewHolder(v)
    }
}
