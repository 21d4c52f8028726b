package lib.page.core

// Marker values used by the mutex state.
val NO_OWNER = Symbol("NO_OWNER")

/**
 * JvmField exposes this to Java as a static field, not a getter.
 */
@JvmField
val ALREADY_LOCKED_BY_OWNER = Symbol("ALREADY_LOCKED_BY_OWNER")

/**
 * Creates a [Mutex] instance.
 *
 * @param locked initial state of the mutex.
 */
@Suppress("FunctionName")
public fun Mutex(locked: Boolean = false): Mutex = MutexImpl(locked)
