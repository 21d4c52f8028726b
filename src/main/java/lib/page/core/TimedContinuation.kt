package lib.page.core

import kotlin.coroutines.Continuation
import java.lang.Runnable

/**
 * Scope coroutine that, when run, cancels itself with the timeout built from [timeMillis].
 */
class TimedContinuation<U, T: U>(
    @JvmField val timeMillis: Long,
    uCont: Continuation<U>
) : ScopeCoroutine<T>(uCont.context, uCont), Runnable {
    override fun nameString(): String =
        "${super.nameString()}(timeMillis=$timeMillis)"

    override fun run() {
        // Called when the timer fires. It cancels this coroutine with what setTimeout builds from
        // timeMillis and the context's delay.
        cancelCoroutine(setTimeout(timeMillis, context.delay, this))
    }
}
