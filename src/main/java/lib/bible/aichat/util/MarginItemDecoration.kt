/*
 * Decoration that converts a dp gap to pixels and places it before each item after the first:
 * above it in vertical lists, to its left in horizontal ones.
 */
package lib.bible.aichat.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of [marginDp] dp between consecutive items; the first item gets no leading gap.
 */
class MarginItemDecoration(private val marginDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == 0) return
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        val px = (marginDp * view.resources.displayMetrics.density + 0.5f).toInt()
        // A layout manager that is not a LinearLayoutManager yields null here, which counts as
        // vertical.
        val vertical = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
            ?.orientation != RecyclerView.HORIZONTAL
        if (vertical) outRect.top = px else outRect.left = px
    }
}
