/*
 * Adapts a coroutine main dispatcher to Executor, running each command inline when no dispatch is
 * needed and dispatching it otherwise.
 */
package lib.page.core

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.EmptyCoroutineContext
import java.util.concurrent.Executor

class DispatcherExecutor : Executor {
    /**
     * Must be set before execute or toString, since both dereference it with !!.
     */
    @JvmField
    var dispatcher: MainCoroutineDispatcher? = null

    override fun execute(command: Runnable) {
        val context = EmptyCoroutineContext
        if (dispatcher!!.isDispatchNeeded(context)) dispatcher!!.dispatch(context, command)
        else command.run()
    }

    override fun toString(): String {
        return dispatcher!!.toString()
    }
}
