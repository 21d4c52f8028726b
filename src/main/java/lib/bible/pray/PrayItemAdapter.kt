/*
 * Feeds a list of BookItem into item_pray rows through PrayViewHolder. Tapping a row's title opens
 * the prayer search result. It passes a Bundle holding the row's absolute index, a fixed search
 * word and the whole allList. searchItems refers to the caller's list itself, so later changes to
 * that list only show after a notify call.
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

class PrayItemAdapter(
    inputsearchItems: ArrayList<BookItem>,
    private val allList: MutableList<Int>,
    private val startPosition: Int
) :
    RecyclerView.Adapter<PrayViewHolder>() {
    private val searchItems: ArrayList<BookItem>

    init {
        searchItems = inputsearchItems
    }

    override fun getItemCount(): Int {
        return searchItems.size
    }

    override fun onBindViewHolder(holder: PrayViewHolder, position: Int) {
        holder.title.setOnClickListener {
            val bundle = Bundle()
            // The index is offset by startPosition, so if startPosition is 20 the row at position
            // 2 sends idx 22.
            bundle.putInt("idx", startPosition + position)
            bundle.putString("search_word", "배달")
            // The cast requires allList's runtime type to be Serializable, as ArrayList is.
            bundle.putSerializable("list", allList as Serializable)
            BibleApp.openPraySearchResult(bundle)
        }
        holder.bindwithView(searchItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pray, parent, false)

        return PrayViewHolder(v)
    }
}
