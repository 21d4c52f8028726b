/*
 * Decoration that reserves heightPx pixels below every item except the last in getItemOffsets and
 * paints that same strip in onDraw, across the list's width inside its padding. Both methods share
 * the rule "position below itemCount - 1", so the last item and views without an adapter position
 * get neither space nor line. With no adapter the count is 0, so nothing is reserved or drawn.
 */
package lib.bible.aichat.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-pixel light line under every item except the last.
 */
class DividerItemDecoration(
    private val color: Int = Color.parseColor("#1F000000"),
    private val heightPx: Int = 1,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply {
        this.color = this@DividerItemDecoration.color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.bottom = heightPx
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // Adding translationY keeps the line under its item while the item is moved by an
            // animation.
            val top = child.bottom.toFloat() + child.translationY
            c.drawRect(left, top, right, top + heightPx, paint)
        }
    }
}
