/*
 * Adds a full-window dim view to the activity's decor view and steps through the targets by index.
 * Spotlight keeps that index in current. show hands a target to SpotlightView, which adds the
 * target's overlay and animates a progress value from 0 to 1; onDraw uses that value to cut the
 * target's shapes out of the dim. Before the next target is shown or the fade-out starts,
 * endCurrent removes the current overlay and calls the end listener. The Builder collects the
 * targets, timing and colour and uses the decor view as the container.
 */
package lib.page.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Dims the whole window and cuts out the shapes of one target at a time (see SpotlightOptions),
 * showing that target's overlay view above the dim. start() opens the first target, next() moves
 * on and, after the last one, removes the spotlight; finish() removes it at once. Each target's
 * listener is told when it starts and when it ends.
 */
class Spotlight private constructor(
    private val container: ViewGroup,
    private val targets: List<SpotlightOptions>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val backgroundColor: Int
) {
    private var spotlightView: SpotlightView? = null
    /**
     * current is -1 before start, so the first show has no earlier target to end.
     */
    private var current = -1

    fun start() {
        // A second start while the spotlight is showing, or a start with an empty target list,
        // does nothing.
        if (spotlightView != null || targets.isEmpty()) return
        val view = SpotlightView(container.context, backgroundColor)
        spotlightView = view
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The dim fades in over duration while the first target's shape animation starts at the
        // same time.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start()
        show(0)
    }

    /** Ends the current target and opens the next one; after the last target the spotlight ends. */
    fun next() {
        if (spotlightView == null) return
        // Example: with 3 targets and current at 2, this check fails and finish runs in place of
        // show(3).
        if (current + 1 < targets.size) {
            endCurrent()
            show(current + 1)
        } else finish()
    }

    /** Ends the current target and removes the spotlight. */
    fun finish() {
        val view = spotlightView ?: return
        endCurrent()
        // The field is nulled before the fade so that next, finish and start treat the spotlight
        // as gone during the fade-out. The view leaves the container only when the animation ends.
        spotlightView = null
        view.animate().alpha(0f).setDuration(duration).setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(view)
                }
            }).start()
    }

    private fun show(index: Int) {
        val view = spotlightView ?: return
        current = index
        val target = targets[index]
        view.showTarget(target)
        target.listener?.onSpotlightStart()
    }

    private fun endCurrent() {
        // This check covers the -1 that current holds before the first show.
        if (current in targets.indices) {
            val target = targets[current]
            spotlightView?.removeOverlay(target)
            target.listener?.onSpotlightEnd()
        }
    }

    /** The dim layer: draws the background and clears the current target's shapes from it. */
    private class SpotlightView(context: Context, private val color: Int) : FrameLayout(context) {
        /**
         * backgroundPaint fills the whole view with the dim colour. clearPaint uses CLEAR, so
         * shapes drawn with it erase the dim to transparent.
         */
        private val backgroundPaint = Paint().apply { this.color = this@SpotlightView.color }
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private var target: SpotlightOptions? = null
        private var progress = 0f
        private var animator: ValueAnimator? = null

        init {
            setWillNotDraw(false)
            // The hardware layer gives the view its own buffer, so CLEAR erases only the dim and
            // not the window content beneath it.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The dim layer takes every touch, so only the overlay's own views react.
            isClickable = true
        }

        fun showTarget(target: SpotlightOptions) {
            this.target = target
            // The overlay is first taken from any earlier parent, because a view can have only one
            // parent.
            target.overlay?.let { overlay ->
                (overlay.parent as? ViewGroup)?.removeView(overlay)
                addView(overlay, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            // Cancelling the old animator stops two animations from writing progress at once. Each
            // target's shape grows from 0 to 1 over its own duration and interpolator.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = target.shape.duration
                interpolator = target.shape.interpolator
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        }

        fun removeOverlay(target: SpotlightOptions) {
            animator?.cancel()
            target.overlay?.let { removeView(it) }
            this.target = null
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The dim is drawn on every frame, and with no target set it covers everything uncut.
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
            val target = target ?: return
            if (target.anchors.isNotEmpty()) {
                // Each anchor uses the shape at the same index, or else the last entry in shapes,
                // or else the single shape. Example: three anchors with shapes [circle, rect] give
                // circle, rect, rect.
                target.anchors.forEachIndexed { i, point ->
                    val shape = target.shapes.getOrNull(i) ?: target.shapes.lastOrNull() ?: target.shape
                    shape.draw(canvas, point, progress, clearPaint)
                }
            } else {
                // With no anchors, the single shape is drawn at anchor.
                target.shape.draw(canvas, target.anchor, progress, clearPaint)
            }
        }
    }

    class Builder(private val activity: Activity) {
        private var targets: List<SpotlightOptions> = emptyList()
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
        private var backgroundColor = DEFAULT_BACKGROUND

        fun setTargets(targets: List<SpotlightOptions>): Builder {
            this.targets = targets
            return this
        }

        fun setBackgroundColorRes(@ColorRes color: Int): Builder {
            backgroundColor = ContextCompat.getColor(activity, color)
            return this
        }

        fun setDuration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        fun setAnimation(interpolator: TimeInterpolator): Builder {
            this.interpolator = interpolator
            return this
        }

        fun build(): Spotlight {
            // Adding the dim to the decor view places it above all of the activity's content.
            val container = activity.window.decorView as ViewGroup
            return Spotlight(container, targets, duration, interpolator, backgroundColor)
        }
    }

    companion object {
        /**
         * This is the default ARGB dim colour, used when setBackgroundColorRes is not called.
         */
        private const val DEFAULT_BACKGROUND = 0x6F000000
    }
}
