package lib.page.core

import lib.page.core.ui.slidetounlock.SlideLayout

/**
 * Events of a [SlideLayout] (slide-to-unlock bar).
 */
interface SlideListener {
    /** The thumb moved; [percent] is 0 at the start of the track and 1 at its end. */
    fun onSlideChanged(slider: SlideLayout, percent: Float)

    /** The user let go of the thumb; [done] is true when it was released at the end of the track. */
    fun onSlideDone(slider: SlideLayout, done: Boolean)

    /** The user put a finger on the thumb. */
    fun onSlideStarted(slider: SlideLayout)
}
