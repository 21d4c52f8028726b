/*
 * Holds one Quran pray list row; binding fills only the subtitle with the item's contents and
 * shows no reference title.
 */
package lib.bible.pray

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.BookItem

class PrayViewHolderForQuran(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var root: ConstraintLayout = itemView.findViewById(R.id.item_pray_layout)

    /**
     * Both views are looked up once when the holder is built, so a missing id fails at
     * construction rather than at bind.
     */
    var mean: TextView = itemView.findViewById(R.id.item_pray_subtitle)

    fun bindwithView(data: BookItem) {
        mean?.let {
            it.text = data.contents
        }
    }
}
