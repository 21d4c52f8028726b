/*
 * Adds the same horizontal inset of currentVisibleItemPx pixels to the left and right of each
 * RecyclerView item.
 */
package lib.bible

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewPagerItemDecoration(
    private val currentVisibleItemPx: Int,
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = currentVisibleItemPx
        outRect.right = currentVisibleItemPx
    }
}
