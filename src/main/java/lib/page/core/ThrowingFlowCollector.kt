/*
 * A FlowCollector whose emit always throws the stored exception, whatever the value.
 */
package lib.page.core

import kotlinx.coroutines.flow.FlowCollector

internal class ThrowingFlowCollector(
    @JvmField val e: Throwable
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}
