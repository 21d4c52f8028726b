/*
 * Holds one pray list row and fills its title with a reference and its subtitle with the verse
 * text.
 */
package lib.bible.pray

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import lib.bible.data.BookItem

class PrayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var root: ConstraintLayout = itemView.findViewById(R.id.item_pray_layout)

    var title: TextView = itemView.findViewById(R.id.item_pray_title)

    var mean: TextView = itemView.findViewById(R.id.item_pray_subtitle)


    fun bindwithView(data: BookItem) {
        title?.let {
            // Book title, chapter and verse are joined as in title "John", chapter 3, verse 16
            // giving "John 3:16".
            it.text = "${data.title} ${data.chapter}:${data.verse}"
        }
        mean?.let {
            it.text = data.contents
        }
    }
}
