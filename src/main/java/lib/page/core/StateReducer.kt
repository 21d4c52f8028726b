/*
 * Coroutine context element that creates an initial state and reduces old states.
 */
package lib.page.core

import kotlin.coroutines.CoroutineContext

interface StateReducer<S> : CoroutineContext.Element {
    fun reduce(context: CoroutineContext, oldState: S)
    fun createInitialState(context: CoroutineContext): S
}
