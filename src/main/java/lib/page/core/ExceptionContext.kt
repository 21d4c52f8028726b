/*
 * Pairs a Throwable with a coroutine context and hands every context operation to that wrapped
 * context. Results of plus and minusKey are the wrapped context's own, so they no longer carry the
 * exception.
 */
package lib.page.core

import kotlin.coroutines.CoroutineContext

class ExceptionContext(
    val exception: Throwable,
    private val originalContext: CoroutineContext
) : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R) =
        originalContext.fold(initial, operation)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>) =
        originalContext[key]

    override fun minusKey(key: CoroutineContext.Key<*>) = originalContext.minusKey(key)
    override fun plus(context: CoroutineContext) = originalContext.plus(context)
}
