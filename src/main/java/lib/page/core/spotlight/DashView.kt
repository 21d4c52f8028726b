/*
 * A narrow view as wide as its stroke and length pixels tall, drawing one dashed white line down
 * its centre, cut at the height it is actually given.
 */
package lib.page.core.spotlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.View

/**
 * A vertical dashed line of [length] pixels, drawn by the tutorial overlays from a target down to
 * its explanation.
 */
class DashView(context: Context, private val length: Float) : View(context) {
    private val density = context.resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // Stroke 2 dp, dashes and gaps 4 dp each; at density 3 that is a 6 px stroke with 12 px
        // dashes.
        strokeWidth = 2f * density
        pathEffect = DashPathEffect(floatArrayOf(4f * density, 4f * density), 0f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Rounds the stroke to whole pixels, e.g. 6.0 gives 6, and never less than 1.
        val width = (paint.strokeWidth + 0.5f).toInt().coerceAtLeast(1)
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(length.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        // If the parent gives less height than length, the line stops at the bottom edge.
        canvas.drawLine(x, 0f, x, length.coerceAtMost(height.toFloat()), paint)
    }
}
