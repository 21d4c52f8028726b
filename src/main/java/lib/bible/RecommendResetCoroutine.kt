package lib.bible

import lib.page.core.AnimatorRef
import lib.page.core.LiveValue
import lib.page.core.RecommendRepository

/**
 * Publishes the reset result into the live value held by resultRef.
 */
suspend fun recommendResetCoroutine(resultRef : AnimatorRef<LiveValue<Boolean>>) {
    val result = RecommendRepository.resetUserData()
    resultRef.value.setValue(result)
}
