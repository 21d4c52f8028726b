/*
 * Joins StateFlow reads and MutableSharedFlow emits behind one writable value.
 */
package lib.page.core

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow

interface MutableValue<T> : StateFlow<T>, MutableSharedFlow<T> {
    override var value: T
}
