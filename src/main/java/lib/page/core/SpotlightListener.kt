/*
 * Callbacks that a spotlight tutorial raises when it starts and after its last target closes.
 */
package lib.page.core

/**
 * Told when a whole spotlight tutorial starts and when its last target is dismissed
 * (SpotlightEndListener logs the end and opens the current delivery item).
 */
interface SpotlightListener {
    fun onSpotlightStart()
    fun onSpotlightEnd()
}
