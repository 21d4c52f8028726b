/*
 * Adapts a per-target start and end listener to SpotlightListener by forwarding the spotlight
 * calls to onStarted and onEnded.
 */
package lib.page.core

/**
 * A spotlight target's listener told in the target's own terms: onStarted when the target opens,
 * onEnded when it closes. As a SpotlightListener it takes the spotlight's start and end calls.
 */
interface TargetListener : SpotlightListener {
    fun onStarted()
    fun onEnded()

    override fun onSpotlightStart() = onStarted()

    override fun onSpotlightEnd() = onEnded()
}
