/*
 * A coroutine context element, registered under the given handler key, whose handler swallows
 * every uncaught exception, so failures in coroutines using it are silently dropped.
 */
package lib.page.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 발생한 예외를 무시하는 코루틴 예외 핸들러.
 */
internal class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 예외를 무시한다
    }
}
