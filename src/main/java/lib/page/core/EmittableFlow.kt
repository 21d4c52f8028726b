/*
 * Declares a flow that can also be emitted into, exposes its subscriber count as state, and can be
 * reset.
 */
package lib.page.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

interface EmittableFlow<T> : SelectedGalleriesFlow<T>, FlowCollector<T> {

    val subscriptionCount: StateFlow<Int>

    fun tryEmit(value: T): Boolean

    override suspend fun emit(value: T)

    fun reset()

}
