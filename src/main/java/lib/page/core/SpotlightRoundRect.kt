/*
 * Draws a rounded-rectangle hole for a spotlight target, using the target's paint. The hole is
 * scaled about the anchor point by the animation's progress value.
 */
package lib.page.core

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator

/**
 * A rounded rectangle cut out of the spotlight overlay, [width] by [height] with corner [radius],
 * centred on the target's anchor. It grows from the centre as the target opens.
 */
class SpotlightRoundRect(
    private val height: Float,
    private val width: Float,
    private val radius: Float,
    override val duration: Long = 500L,
    override val interpolator: TimeInterpolator = DecelerateInterpolator(2f)
) : Shape {
    /**
     * Reused on every frame so that draw allocates nothing; its bounds are set afresh on each
     * call.
     */
    private val rect = RectF()

    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        // value is the animation progress: at 0.5 a 200-wide shape spans 50 on each side of
        // point.x, and at 1 it spans the full width. The corner radius stays fixed while the rect
        // grows.
        val halfWidth = width / 2 * value
        val halfHeight = height / 2 * value
        rect.set(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
