/*
 * Displays BookItem rows in the item_pray_quran layout through PrayViewHolderForQuran. Unlike the
 * other prayer adapters, it sets no click listener here. The item count and every binding come
 * straight from the caller's searchItems list.
 */
package lib.bible.pray

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.BookItem

class PrayItemAdapterForQuran (
    inputsearchItems: ArrayList<BookItem>,
    private val allList: MutableList<Int>,
    private val startPosition: Int
) :
    RecyclerView.Adapter<PrayViewHolderForQuran>() {
    private val searchItems: ArrayList<BookItem>

    init {
        this.searchItems = inputsearchItems
    }

    override fun getItemCount(): Int {
        return searchItems.size
    }

    override fun onBindViewHolder(holder: PrayViewHolderForQuran, position: Int) {
        // Display is left entirely to the holder, and position indexes searchItems directly.
        holder.bindwithView(searchItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayViewHolderForQuran {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pray_quran, parent, false)
        return PrayViewHolderForQuran(v)
    }
}
