/*
 * Starts sharing once, when the subscriber count first turns positive. It only ever emits START
 * and never STOP, so the shared upstream keeps running after every subscriber leaves.
 */
package lib.page.core

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.flow

class LazilySharingStrategy : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        flow {
            var started = false
            // Counts of zero or less, including the StateFlow's initial 0, are skipped.
            subscriptionCount.collect { count ->
                if (count <= 0) return@collect
                // start only once, on the first positive subscriber count
                if (!started) {
                    started = true
                    emit(SharingCommand.START)
                }
            }
        }

    override fun toString(): String = "SharingStarted.Lazily"
}
