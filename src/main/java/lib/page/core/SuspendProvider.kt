/*
 * A Job that also exposes a value, read directly or awaited by suspending.
 */
package lib.page.core

import kotlinx.coroutines.Job

interface SuspendProvider<out T> : Job {
    public fun getValue(): T
    public suspend fun awaitValue(): T
}
