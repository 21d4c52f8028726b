/*
 * The first child is the thumb. onInterceptTouchEvent claims a down on the thumb so its own views
 * do not take it, and onTouchEvent then runs the drag. The thumb's translation follows the finger
 * from where it started, clamped to the track and reported to the listeners as a fraction. On
 * release, the listeners hear whether the thumb reached 95 % of the track. dragging, downX,
 * startTranslation and percent carry the gesture from one event to the next. Listeners are always
 * called on a copy, so one may remove itself while being called.
 */
package lib.page.core.ui.slidetounlock

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import lib.page.core.SlideListener

/**
 * Slide-to-unlock bar: its first child is the thumb, which the user drags from the start of the
 * bar to its end. Listeners hear when a drag starts, every move (as a fraction of the track) and
 * the release. The thumb stays where it was released until [reset] (or [updatePosition]) moves it.
 */
class SlideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val listeners = ArrayList<SlideListener>()
    /**
     * dragging is true from a down on the thumb until up or cancel; downX and startTranslation
     * record where the finger and thumb were at that down.
     */
    private var dragging = false
    private var downX = 0f
    private var startTranslation = 0f
    private var percent = 0f

    fun addSlideListener(listener: SlideListener) {
        // Adding a listener already present does nothing, so it is never called twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeSlideListener(listener: SlideListener) {
        listeners.remove(listener)
    }

    private val thumb: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /** Length the thumb can travel: the bar width less the thumb width and the paddings. */
    private fun track(): Float {
        val t = thumb ?: return 0f
        // Example: width 400, paddings 10 and 10, thumb 80 gives a track of 300. Before layout,
        // widths are 0, so the track is 0.
        return (width - paddingLeft - paddingRight - t.width).coerceAtLeast(0).toFloat()
    }

    /** Puts the thumb at [position] (0 = start, 1 = end) without telling the listeners. */
    fun updatePosition(position: Float) {
        percent = position.coerceIn(0f, 1f)
        // Before layout the track is 0, so the thumb stays at the start while percent keeps the
        // value given.
        thumb?.translationX = track() * percent
    }

    /** Slides the thumb back to the start. */
    fun reset() {
        percent = 0f
        // Animated, and the listeners are not told.
        thumb?.animate()?.translationX(0f)?.setDuration(RESET_DURATION)?.start()
    }

    /** A touch on the thumb is a slide: the thumb's own (clickable) views do not take it. */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val t = thumb ?: return false
        val left = t.left + t.translationX
        // Only the down is claimed, and only within the thumb's horizontal bounds; the rest of
        // that gesture then comes to onTouchEvent.
        return isEnabled && event.actionMasked == MotionEvent.ACTION_DOWN && event.x >= left && event.x <= left + t.width
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Without a child there is nothing to slide, so default handling applies.
        val t = thumb ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a touch on the thumb starts a slide.
                val left = t.left + t.translationX
                // Returning false on a down means this view gets no more events of that gesture.
                if (event.x < left || event.x > left + t.width) return false
                dragging = true
                downX = event.x
                startTranslation = t.translationX
                // Stops a running reset animation so it does not fight the finger.
                t.animate().cancel()
                // Keeps scrolling parents from taking the gesture while the thumb is dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
                listeners.toList().forEach { it.onSlideStarted(this) }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                val track = track()
                // Example: startTranslation 50, downX 100, finger at 180 gives 130; on a 300 track
                // that is a percent of about 0.43.
                val x = (startTranslation + event.x - downX).coerceIn(0f, track)
                t.translationX = x
                percent = if (track > 0f) x / track else 0f
                listeners.toList().forEach { it.onSlideChanged(this, percent) }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                // A cancel never counts as done. An up at 0.96 is done and an up at 0.94 is not;
                // in both cases the thumb stays where it was released.
                val done = event.actionMasked == MotionEvent.ACTION_UP && percent >= DONE_PERCENT
                listeners.toList().forEach { it.onSlideDone(this, done) }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val RESET_DURATION = 200L

        /** Released this close to the end counts as slid all the way. */
        private const val DONE_PERCENT = 0.95f
    }
}
