package lib.page.core

abstract class ScheduledTask(
    /**
     * The submission time of the task.
     */
    var submissionTime: Long,
    var taskContext: TaskContext
) : Runnable {
    /**
     * Defaults to submission time 0 and NonBlockingContext.
     */
    constructor() : this(0L, NonBlockingContext)
}
