package lib.page.core

/**
 * A state flow whose value can also be written directly.
 */
interface MutableValue<T> : StateFlow<T>, MutableSharedFlow<T> {
    override var value: T
}
