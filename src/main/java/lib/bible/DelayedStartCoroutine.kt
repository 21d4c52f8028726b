/*
 * Suspends the calling coroutine for half a second without blocking its thread.
 */
package lib.bible

import kotlinx.coroutines.delay

suspend fun delayedStartCoroutine() {
    delay(500L)
}
