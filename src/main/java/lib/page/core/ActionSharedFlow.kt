/*
 * Wraps a source flow so that collecting it runs the source into an ActionCollector built from the
 * downstream collector and the stored action.
 */
package lib.page.core

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

internal class ActionSharedFlow<T>(
    @JvmField val source: SelectedGalleriesFlow<T>,
    @JvmField val action: Function2<FlowCollector<T>, Continuation<Unit>, Any?>
) : SelectedGalleriesFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        source.collect(ActionCollector(collector, action))
    }
}
