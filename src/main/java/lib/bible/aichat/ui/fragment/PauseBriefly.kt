/*
 * Suspends for one millisecond so other coroutines get a chance to run.
 */
package lib.bible.aichat.ui.fragment

import kotlinx.coroutines.delay

/**
 * 잠시(1ms) 대기
 */
internal suspend fun pauseBriefly() {
    delay(1)
}
