/*
 * Binds two parallel BookItem lists, a main list and an Arabic content list, into item_quiz_quran
 * rows through PrayViewHolderQuizQuran. Tapping a title opens the prayer search result with the
 * absolute index startPosition + position, a fixed search word and allList. mIsBg is passed
 * unchanged to every holder and defaults to true.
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

class PrayItemAdapterQuizQuran(
    inputsearchItems: ArrayList<BookItem>,
    arrabContent: ArrayList<BookItem>,
    private val allList: MutableList<Int>,
    private val startPosition: Int,
    private val mIsBg: Boolean = true
) :
    RecyclerView.Adapter<PrayViewHolderQuizQuran>() {
    private val searchItems: ArrayList<BookItem>
    /**
     * Read at the same position as searchItems, so it must hold at least as many items. Otherwise
     * binding a later row throws IndexOutOfBoundsException.
     */
    private val arabContentItems: ArrayList<BookItem>

    init {
        searchItems = inputsearchItems
        arabContentItems = arrabContent
    }

    override fun getItemCount(): Int {
        // Only searchItems sets the count, so extra Arabic items are never shown.
        return searchItems.size
    }

    override fun onBindViewHolder(holder: PrayViewHolderQuizQuran, position: Int) {
        holder.title.setOnClickListener {
            val bundle = Bundle()
            // With startPosition 5, the row at position 0 sends idx 5.
            bundle.putInt("idx", startPosition + position)
            bundle.putString("search_word", "배달")
            bundle.putSerializable("list", allList as Serializable)
            BibleApp.openPraySearchResult(bundle)
        }
        // Row n pairs searchItems[n] with arabContentItems[n].
        holder.bindwithView(searchItems[position], arabContentItems[position], mIsBg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayViewHolderQuizQuran {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_quran, parent, false)
        return PrayViewHolderQuizQuran(v)
    }
}
