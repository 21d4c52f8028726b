package lib.page.core

/**
 * Provides a value either immediately or by suspending until it becomes available.
 */
interface SuspendProvider<out T> : BaseMarker {
    public fun getValue(): T
    public suspend fun awaitValue(): T
}
