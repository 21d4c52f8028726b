/*
 * Shared scheduler-backed dispatcher singleton, reached through INSTANCE. It refuses to close, and
 * it answers any parallelism limit at or above CORE_POOL_SIZE with itself, so only smaller limits
 * get a wrapped view from the parent class.
 */
package lib.page.core

import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultDispatcher : SchedulerDispatcher(
    SchedulerConfig.CORE_POOL_SIZE,
    SchedulerConfig.MAX_POOL_SIZE,
    SchedulerConfig.IDLE_WORKER_KEEP_ALIVE_NS,
    SchedulerConfig.SCHEDULER_NAME
) {

    override fun close(): Unit = throw UnsupportedOperationException("Dispatchers.Default cannot be closed")

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        ParallelismCheck.checkParallelism(parallelism)
        return if (parallelism >= SchedulerConfig.CORE_POOL_SIZE) this else super.limitedParallelism(parallelism)
    }

    override fun toString(): String = "Dispatchers.Default"

    companion object {
        @JvmField
        val INSTANCE = DefaultDispatcher()
    }
}
