/*
 * Invoking an instance like a function suspends the caller for 300 milliseconds, the same as
 * DeliveryBoxTutorialDelayAction.
 */
package lib.bible

import kotlinx.coroutines.delay

class TutorialDelayAction {
    suspend operator fun invoke() {
        delay(300L)
    }
}
