/*
 * Singleton coroutine context element that is its own key, so a context holds at most one.
 */
package lib.page.core

import kotlin.coroutines.CoroutineContext

internal object IdentityContextElement : CoroutineContext.Element, CoroutineContext.Key<IdentityContextElement> {
    override val key: CoroutineContext.Key<*>
        get() {
            return this
        }
}
