/*
 * Runs short view animations of a fixed length, each starting from the values it sets itself.
 * Every method first cancels whatever animation the view is running, so a quick show after a hide,
 * or the reverse, starts over instead of joining the old one.
 */
package lib.page.core

import android.view.View

/**
 * Animations of the "today's record" bubble on the main screen: the bubble slides in from and
 * out to the side, the memo under it fades.
 */
object BubbleAnimator {
    private const val DURATION = 300L

    /** Slides [view] in from its own width to the right and shows it, after [delay] ms. */
    fun slideInBubble(view: View, delay: Long) {
        view.animate().cancel()
        view.visibility = View.VISIBLE
        // A view not yet laid out has width 0, so the start offset is then 1 pixel and the view
        // only fades in.
        view.translationX = view.width.toFloat().coerceAtLeast(1f)
        view.alpha = 0f
        view.animate().translationX(0f).alpha(1f).setStartDelay(delay).setDuration(DURATION).start()
    }

    /** Slides [view] out to the right and hides it, after [delay] ms. */
    fun slideOutBubble(view: View, delay: Long) {
        view.animate().cancel()
        // Visibility goes to GONE only when the slide finishes.
        view.animate().translationX(view.width.toFloat()).alpha(0f).setStartDelay(delay).setDuration(DURATION)
            .withEndAction { view.visibility = View.GONE }.start()
    }

    /** Fades [view] in, after [delay] ms. */
    fun fadeInMemo(view: View, delay: Long) {
        view.animate().cancel()
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.animate().alpha(1f).setStartDelay(delay).setDuration(DURATION).start()
    }

    /** Fades [view] out and hides it, after [delay] ms. */
    fun fadeOutMemo(view: View, delay: Long) {
        view.animate().cancel()
        view.animate().alpha(0f).setStartDelay(delay).setDuration(DURATION)
            .withEndAction { view.visibility = View.GONE }.start()
    }
}
