/*
 * Gates click listeners per view with the monotonic elapsed-realtime clock, so wall-clock changes
 * do not affect the gate.
 */
package lib.page.core.util

import android.os.SystemClock
import android.view.View

/**
 * Click helpers. onThrottleClick sets a click listener that ignores taps coming within
 * [THROTTLE_INTERVAL_MS] of the last handled tap on the same view, so a double tap does not open a
 * screen twice. Use it as `view.onThrottleClick { }` (inside `with(ViewExtensions)` or with the
 * member import) or as `ViewExtensions.onThrottleClick(view) { }`.
 */
object ViewExtensions {
    const val THROTTLE_INTERVAL_MS = 600L

    private class ThrottleClickListener(
        private val interval: Long,
        private val block: (View) -> Unit
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // A lastClickTime of 0 means no tap has been handled yet, so the first tap always
            // runs. Ignored taps do not move the mark: taps at 1000, 1400 and 1700 ms run at 1000
            // and 1700.
            if (lastClickTime != 0L && now - lastClickTime < interval) {
                return
            }
            lastClickTime = now
            block(v)
        }
    }

    @JvmStatic
    fun View.onThrottleClick(block: (View) -> Unit) {
        // Each call installs a fresh listener, so calling it again replaces the old listener and
        // resets its timing.
        setOnClickListener(ThrottleClickListener(THROTTLE_INTERVAL_MS, block))
    }

    /**
     * The extension and this function would compile to the same static JVM signature, so this one
     * gets its own JVM name.
     */
    @JvmStatic
    @JvmName("onThrottleClickOf")
    fun onThrottleClick(view: View, block: (View) -> Unit) {
        view.onThrottleClick(block)
    }
}
