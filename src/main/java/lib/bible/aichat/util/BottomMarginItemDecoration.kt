/*
 * Decoration that pads only the final adapter position. Views without an adapter position are
 * skipped, and when no adapter is set the count comes from the layout state, e.g. with five items
 * only position 4 gets the margin.
 */
package lib.bible.aichat.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [bottomMargin] pixels under the last item only, so the end of the list can scroll clear of a
 * floating button.
 */
class BottomMarginItemDecoration(private val bottomMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: state.itemCount
        if (position == count - 1) {
            outRect.bottom = bottomMargin
        }
    }
}
