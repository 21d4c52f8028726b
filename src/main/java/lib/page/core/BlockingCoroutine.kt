/*
 * Runs a coroutine to completion while the waiting thread parks. joinBlocking loops over three
 * steps: it processes one event from the optional event loop, parks for the delay that call
 * returns, and wakes when unparkWaiter is called from another thread. Once the coroutine has
 * completed, it returns the result or rethrows the failure.
 */
package lib.page.core

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine whose [joinBlocking] parks the calling thread until the coroutine completes.
 */
internal class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    @JvmField val blockedThread: Thread,
    @JvmField val eventLoop: EventLoop?
) : AbstractCoroutine<T>(parentContext, true, true) {
    override val isScopedCoroutine: Boolean get() = true

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        timeSource()
        try {
            // The use count stays raised for the whole loop and is lowered in finally, even when
            // the loop is interrupted or throws.
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    // An interrupt cancels the coroutine with the same InterruptedException that
                    // is then thrown to the caller.
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    // With no event loop, the thread parks without a timeout and waits for
                    // unparkWaiter.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.Companion.MAX_VALUE
                    // Completion is checked after an event is processed and before parking, so an
                    // event that finishes the coroutine never leads to a park.
                    if (isCompleted) break
                    timeSource()
                    LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            timeSource()
        }
        // now return result
        val state = state.unboxState()
        (state as? CompletedExceptionally)?.let { throw it.cause }
        return state as T
    }

    override fun unparkWaiter(state: Any?) {
        // Wake the blocked thread unless completion runs on that thread itself
        if (Thread.currentThread() != blockedThread) {
            timeSource()
            LockSupport.unpark(blockedThread)
        }
    }

}
