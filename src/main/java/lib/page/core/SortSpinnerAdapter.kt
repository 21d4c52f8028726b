/*
 * Uses one item layout for both the closed spinner and its drop-down list and switches the arrow
 * image in that layout: visible on the closed view, gone in the list. The adapter itself never
 * reads or writes sortPrefKey.
 */
package lib.page.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import lib.bible.R

/**
 * Spinner adapter of the memo lists' sort order ("nearest first", "farthest first"). The chosen
 * position is kept under [sortPrefKey]: 0 lists the newest memos first, 1 the oldest.
 */
class SortSpinnerAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, R.layout.item_spinner, R.id.text_spinner, items) {

    init {
        // Drop-down rows use the same layout as the closed view, which is why getDropDownView has
        // to hide the arrow.
        setDropDownViewResource(R.layout.item_spinner)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // The arrow marks the closed spinner only.
        view.findViewById<ImageView>(R.id.img_spinner)?.visibility = View.VISIBLE
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        view.findViewById<ImageView>(R.id.img_spinner)?.visibility = View.GONE
        return view
    }

    companion object {
        /** Pref key of the memo sort order (spinner position; 0 = newest first). */
        const val sortPrefKey = "KEY_MY_DELIVERY_SORT_ORDER"
    }
}
