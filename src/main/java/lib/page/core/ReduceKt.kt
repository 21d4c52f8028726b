/*
 * Returns the first flow element the suspending predicate accepts, stopping collection by throwing
 * CollectionAbortException with its own collector, which the catch passes to checkOwnership. If
 * nothing matches, including an empty flow, it throws NoSuchElementException.
 */
package lib.page.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.NoSuchElementException

suspend fun <T> Flow<T>.first(
    predicate: suspend (value: T) -> Boolean
): T {
    // A sentinel rather than null, so a matching null element still counts as found.
    var result: Any? = Uninitialized
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (predicate(value)) {
                result = value
                // Stop the collection once a matching element is found
                throw CollectionAbortException(this)
            }
        }
    }
    try {
        collect(collector)
    } catch (noe: CollectionAbortException) {
        noe.checkOwnership(collector)
    }

    if (result === Uninitialized) {
        throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}
