/*
 * Gives every RecyclerView item a left and right offset of currentVisibleItemPx and leaves top and
 * bottom unchanged. With 8 px, two neighbouring items end up 16 px apart.
 */
package lib.bible

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val currentVisibleItemPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        outRect.apply {
            left = currentVisibleItemPx
            right = currentVisibleItemPx
        }
    }

}
