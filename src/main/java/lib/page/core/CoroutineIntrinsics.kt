/*
 * Exposes the COROUTINE_SUSPENDED marker from CoroutineSingletons as a static getter for Java
 * callers.
 */
package lib.page.core

@Suppress("UNUSED")
public open class CoroutineIntrinsics : CoroutineIntrinsicsBase() {
    public companion object {
        @JvmStatic
        public val COROUTINE_SUSPENDED: Any get() = CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
