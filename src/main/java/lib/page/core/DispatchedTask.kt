/*
 * Runs a dispatched continuation once. It takes the pending state and resumes the continuation
 * with a value, with an exception, or with a cancellation exception. In cancellable resume modes,
 * a successful state whose Job is no longer active goes to onCancellation, and the continuation
 * resumes with the job's cancellation exception instead. Subclasses supply takeState and a
 * delegate, which run casts to DispatchedContinuation. Throwables from resuming and from
 * taskContext.afterTask are merged in handleFatalException and reported through
 * handleCoroutineException.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package lib.page.core

import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : ScheduledTask() {
    /**
     * run casts this to DispatchedContinuation; any other Continuation fails that cast inside the
     * try block and is handled as a fatal exception.
     */
    abstract val delegate: Continuation<T>

    /**
     * Non-null only for CompletedExceptionally states; a non-null result makes run skip the job
     * cancellation check.
     */
    open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /** @suppress **/
    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Called with the taken state when the job was found cancelled before the continuation resumed.
     */
    open fun onCancellation(takenState: Any?, cause: Throwable?) {}

    /**
     * Returns the state the continuation is resumed with.
     */
    abstract fun takeState(): Any?

    @Suppress("UNCHECKED_CAST")
    public final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception or not.
                 */
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                // Example: a state holding a value, while the Job is already cancelled, resumes
                // with the Job's CancellationException rather than with the value.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs on every path, and runCatching keeps its own failure from replacing
            // fatalException.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both steps fail, the afterTask exception is attached as suppressed to the resume
        // failure, and the resume failure becomes the cause.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!)
        // The wrapped error is reported against the delegate's context rather than thrown out of
        // run.
        handleCoroutineException(this.delegate.context, reason)
    }
}
