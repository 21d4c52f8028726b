package lib.page.core

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.time.Duration

suspend fun delay(timeMillis: Long) {
    // Returns without suspending, so no cancellation check happens for zero or negative delays.
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine sc@ { cont ->
        // with Long.MAX_VALUE nothing is scheduled, so it waits forever
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

/**
 * Uses DefaultDelay when the context's interceptor does not implement Delay.
 */
internal val CoroutineContext.delay: Delay
    get() = get(ContinuationInterceptor) as? Delay ?: DefaultDelay

/**
 * For example 0.4 ms gives 1, 2.9 ms gives 2, and zero or negative gives 0.
 */
internal fun Duration.toDelayMillis(): Long {
    // whole milliseconds, at least 1 ms for positive durations
    return if (this > Duration.ZERO) inWholeMilliseconds.coerceAtLeast(1) else 0
}
