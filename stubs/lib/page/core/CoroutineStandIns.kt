/*
 * Stand-ins for kotlinx-coroutines' and kotlin-stdlib's internal coroutine machinery, which the
 * first-commit fragments in lib.page.core use under their own or re-labelled names
 * (AbstractCoroutine's internal members, ScopeCoroutine, ChannelCoroutine, EventLoop,
 * CompletedExceptionally, DispatchedContinuation, scheduler internals, Delay/DefaultDelay,
 * AbortFlowException -> CollectionAbortException, SubscribedFlowCollector -> ActionCollector,
 * FusibleFlow, MutexImpl, NodeList -> JobList, JobImpl -> ScopeImpl, ContinuationImpl,
 * CoroutineSingletons, IndexingIterator, NaturalOrderComparator, checkRadix/digitOf, ...). Only
 * the members the fragments call.
 */
package lib.page.core

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

// ---- flows -------------------------------------------------------------------------------------

/** Stand-in for kotlinx SharedFlow as the fragments use it: a flow whose collection never ends. */
interface SelectedGalleriesFlow<out T> : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>): Nothing
}

/** Stand-in for kotlinx's internal SubscribedFlowCollector: runs the action once, before the first value goes on. */
class ActionCollector<T>(
    private val collector: FlowCollector<T>,
    private val action: Function2<FlowCollector<T>, Continuation<Unit>, Any?>
) : FlowCollector<T> {
    private var subscribed = false

    override suspend fun emit(value: T) {
        if (!subscribed) {
            subscribed = true
            // The action runs when the first value arrives, so a flow that never emits never runs
            // it; kotlinx runs it on subscription, before any value.
            suspendCoroutineUninterceptedOrReturn<Unit> { cont -> action.invoke(collector, cont) }
        }
        collector.emit(value)
    }
}

/** Stand-in for kotlinx's internal FusibleFlow. */
interface FusibleFlow<T> : Flow<T> {
    fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = Channel.BUFFERED,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>
}

/** Stand-in for kotlinx's internal fuseStateFlow: a state flow stays itself when conflated, else it is buffered. */
fun <T> StateFlow<T>.fuseStateFlow(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
    if ((capacity in 0..1 || capacity == Channel.CONFLATED) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
        return this
    }
    val buffered = (this as Flow<T>).buffer(capacity, onBufferOverflow)
    return if (context == EmptyCoroutineContext) buffered else buffered.flowOn(context)
}

/** Stand-in for kotlinx's internal AbortFlowException: stops a collection early. */
class CollectionAbortException(@Transient @JvmField val owner: FlowCollector<*>) :
    CancellationException("Flow was aborted, no more elements needed") {
    fun checkOwnership(owner: FlowCollector<*>) {
        if (this.owner !== owner) throw this
    }

    override fun fillInStackTrace(): Throwable = this
}

/** Stand-in for kotlinx's internal NULL symbol: no value seen yet. */
@JvmField
val Uninitialized = Symbol("UNINITIALIZED")

// ---- coroutines --------------------------------------------------------------------------------

/** Stand-in for kotlinx's internal CompletedExceptionally: the state of a coroutine that failed. */
open class CompletedExceptionally(@JvmField val cause: Throwable) {
    override fun toString(): String = "CompletedExceptionally[$cause]"
}

/** Stand-in for kotlinx's internal IncompleteStateBox. */
class IncompleteStateBox(@JvmField val state: Any?)

/** Stand-in for kotlinx's internal unboxState. */
fun Any?.unboxState(): Any? = (this as? IncompleteStateBox)?.state ?: this

/** Stand-in for kotlinx's time source hook (registerTimeLoopThread and friends): the current time in ns. */
fun timeSource(): Long = System.nanoTime()

/** Stand-in for kotlinx's internal handleCoroutineException. */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // An exception thrown by the handler escapes here, and ServiceLoader-registered handlers are
    // never tried; kotlinx catches a failing handler and also calls those handlers.
    val handler = context[CoroutineExceptionHandler]
    if (handler != null) {
        handler.handleException(context, exception)
        return
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
}

/** Stand-in for kotlinx's internal CoroutinesInternalError. */
class CoroutinesInternalError(message: String, cause: Throwable) : Error(message, cause)

private val ACTIVE_STATE = Symbol("ACTIVE")
private val NEW_STATE = Symbol("NEW")

/**
 * Stand-in for kotlinx's AbstractCoroutine with the internal JobSupport members the fragments use
 * (state, isCompleted, cancelCoroutine, isScopedCoroutine, unparkWaiter, nameString).
 */
abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : Continuation<T>, CoroutineScope {
    /**
     * The context is the parent's as it is, so context[Job] is the parent's job; kotlinx's
     * AbstractCoroutine puts itself into its own context as the Job.
     */
    final override val context: CoroutineContext = parentContext
    override val coroutineContext: CoroutineContext get() = context

    private val lock = Any()
    @Volatile
    private var _state: Any? = if (active) ACTIVE_STATE else NEW_STATE

    init {
        if (initParentJob) {
            // This only watches for the parent ending with a cause and is not attached as a child,
            // so the parent neither waits for it nor learns of its failure, unlike kotlinx.
            parentContext[Job]?.invokeOnCompletion { cause -> if (cause != null) cancelCoroutine(cause) }
        }
    }

    /** The result (or CompletedExceptionally) once complete, a marker before. */
    val state: Any? get() = _state
    open val isActive: Boolean get() = _state === ACTIVE_STATE
    val isCompleted: Boolean get() = _state !== ACTIVE_STATE && _state !== NEW_STATE
    open val isScopedCoroutine: Boolean get() = false

    open fun nameString(): String = javaClass.simpleName

    protected open fun onSuccess(value: @UnsafeVariance T) {}
    protected open fun onFailure(e: Throwable, handled: Boolean) {}
    protected open fun afterCompletion(state: Any?) {}
    open fun unparkWaiter(state: Any?) {}

    fun start() {
        synchronized(lock) { if (_state === NEW_STATE) _state = ACTIVE_STATE }
    }

    /**
     * Cancelling completes at once with the cause; kotlinx first enters a cancelling state and
     * waits for children.
     */
    fun cancelCoroutine(cause: Throwable?): Boolean =
        complete(CompletedExceptionally(cause ?: CancellationException("${nameString()} was cancelled")))

    override fun resumeWith(result: Result<T>) {
        // A second resume is silently ignored here, while kotlinx throws IllegalStateException for
        // a coroutine that is already complete or completing.
        complete(result.fold({ it }, { CompletedExceptionally(it) }))
    }

    @Suppress("UNCHECKED_CAST")
    private fun complete(newState: Any?): Boolean {
        synchronized(lock) {
            if (isCompleted) return false
            _state = newState
        }
        if (newState is CompletedExceptionally) onFailure(newState.cause, false) else onSuccess(newState as T)
        afterCompletion(newState)
        unparkWaiter(newState)
        return true
    }

    override fun toString(): String = "${nameString()}{${if (isCompleted) "Completed" else if (isActive) "Active" else "New"}}"
}

/** Stand-in for kotlinx's internal ScopeCoroutine: completes by resuming the caller's continuation. */
open class ScopeCoroutine<in T>(
    context: CoroutineContext,
    @JvmField val uCont: Continuation<T>
) : AbstractCoroutine<T>(context, true, true) {
    override val isScopedCoroutine: Boolean get() = true

    @Suppress("UNCHECKED_CAST")
    override fun afterCompletion(state: Any?) {
        val s = state.unboxState()
        // uCont resumes on the completing thread; kotlinx resumes it through its interceptor, so
        // the caller continues on its own dispatcher.
        if (s is CompletedExceptionally) uCont.resumeWith(Result.failure(s.cause)) else uCont.resumeWith(Result.success(s as T))
    }
}

/** Stand-in for kotlinx's internal ChannelCoroutine: a coroutine that is also a channel. */
open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    @JvmField protected val _channel: Channel<E>,
    initParentJob: Boolean,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob, active), Channel<E> by _channel {
    /**
     * Channel calls such as cancel reach only _channel and leave the coroutine state as it is,
     * while cancelling a kotlinx ChannelCoroutine also cancels the coroutine.
     */
    val channel: Channel<E> get() = this
}

/** Stand-in for kotlinx's internal EventLoop: a queue of tasks run on one thread. */
open class EventLoop {
    private val queue = LinkedBlockingQueue<Runnable>()
    private val useCount = AtomicInteger()

    fun incrementUseCount() {
        useCount.incrementAndGet()
    }

    fun decrementUseCount() {
        useCount.decrementAndGet()
    }

    fun enqueue(task: Runnable) {
        queue.add(task)
    }

    /** Runs one queued task; returns how long to park (0 when more work is waiting). */
    fun processNextEvent(): Long {
        val task = queue.poll() ?: return Long.MAX_VALUE
        task.run()
        return if (queue.isEmpty()) Long.MAX_VALUE else 0L
    }
}

// ---- delay -------------------------------------------------------------------------------------

/** Stand-in for kotlinx's Delay (internal API there): a dispatcher that can resume after a delay. */
interface Delay {
    fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)
    fun timeoutMessage(timeMillis: Long): String = "Timed out waiting for $timeMillis ms"
}

/** Stand-in for kotlinx's internal DefaultDelay: one daemon thread that resumes delayed continuations. */
object DefaultDelay : Delay {
    /**
     * The core thread stays alive once started, while kotlinx's DefaultExecutor lets its thread
     * end after about a second without work.
     */
    private val executor = ScheduledThreadPoolExecutor(1) { r -> Thread(r, "kotlinx.coroutines.DefaultExecutor").apply { isDaemon = true } }
        .apply { removeOnCancelPolicy = true }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val future = executor.schedule({ continuation.resume(Unit) }, timeMillis, TimeUnit.MILLISECONDS)
        continuation.invokeOnCancellation { future.cancel(false) }
    }
}

/** Stand-in for kotlinx's internal TimeoutCancellationException factory. */
fun setTimeout(timeMillis: Long, delay: Delay, coroutine: AbstractCoroutine<*>): Throwable =
    CancellationException(delay.timeoutMessage(timeMillis) + " in " + coroutine.nameString())

// ---- dispatch ----------------------------------------------------------------------------------

/** Stand-in for kotlinx's internal TaskContext. */
interface TaskContext {
    fun afterTask()
}

/** Stand-in for kotlinx's internal NonBlockingContext (CPU tasks need nothing after they run). */
object NonBlockingContext : TaskContext {
    override fun afterTask() {}
}

const val MODE_ATOMIC = 0
const val MODE_CANCELLABLE = 1
const val MODE_CANCELLABLE_REUSABLE = 2

/** Stand-in for kotlinx's internal isCancellableMode. */
val Int.isCancellableMode: Boolean get() = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE

/** Stand-in for kotlinx's internal DispatchedContinuation: resumes its continuation through a dispatcher. */
class DispatchedContinuation<in T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>
) : Continuation<T> {
    override val context: CoroutineContext get() = continuation.context

    /** How many thread-context elements the context holds. */
    @JvmField
    val countOrElement: Any? = continuation.context.fold(0) { acc, e -> if (e is ThreadContextElement<*>) acc + 1 else acc }

    override fun resumeWith(result: Result<T>) {
        // When no dispatch is needed, the continuation runs inside this call's stack; kotlinx runs
        // it through the thread's unconfined event loop so that nested resumes don't deepen the
        // stack.
        if (dispatcher.isDispatchNeeded(context)) dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        else continuation.resumeWith(result)
    }
}

/** Stand-in for kotlinx's internal withContinuationContext: runs block with the context's thread elements installed. */
@Suppress("UNCHECKED_CAST")
inline fun <T> withContinuationContext(continuation: Continuation<*>, countOrElement: Any?, block: () -> T): T {
    val context = continuation.context
    if (countOrElement == 0) return block()
    val installed = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()
    context.fold(Unit) { _, e ->
        if (e is ThreadContextElement<*>) {
            val element = e as ThreadContextElement<Any?>
            installed.add(element to element.updateThreadContext(context))
        }
    }
    try {
        return block()
    } finally {
        for (i in installed.indices.reversed()) installed[i].first.restoreThreadContext(context, installed[i].second)
    }
}

/** Stand-in for kotlinx's internal scheduler constants. */
object SchedulerConfig {
    @JvmField val CORE_POOL_SIZE: Int = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
    @JvmField val MAX_POOL_SIZE: Int = CORE_POOL_SIZE * 128
    @JvmField val IDLE_WORKER_KEEP_ALIVE_NS: Long = TimeUnit.SECONDS.toNanos(60)
    const val SCHEDULER_NAME: String = "DefaultDispatcher"
}

/** Stand-in for kotlinx's internal checkParallelism. */
object ParallelismCheck {
    @JvmStatic
    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }
}

/** Stand-in for kotlinx's internal SchedulerCoroutineDispatcher: a dispatcher over a thread pool. */
open class SchedulerDispatcher(
    corePoolSize: Int,
    maxPoolSize: Int,
    idleWorkerKeepAliveNs: Long,
    private val schedulerName: String
) : ExecutorCoroutineDispatcher() {
    private val threadNumber = AtomicInteger()
    /**
     * With an unbounded LinkedBlockingQueue, ThreadPoolExecutor never runs more than corePoolSize
     * threads and applies keep-alive only above core, so maxPoolSize and the idle time change
     * nothing; kotlinx's scheduler can grow for blocking work.
     */
    override val executor: Executor = ThreadPoolExecutor(
        corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS, LinkedBlockingQueue()
    ) { r -> Thread(r, "$schedulerName-worker-${threadNumber.incrementAndGet()}").apply { isDaemon = true } }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.execute(block)
    }

    override fun close() {
        (executor as ThreadPoolExecutor).shutdown()
    }

    override fun toString(): String = "$schedulerName@${Integer.toHexString(hashCode())}"
}

// ---- jobs and locks ----------------------------------------------------------------------------

/** Stand-in for kotlinx's internal NodeList: the completion handlers of a job. */
class JobList {
    private val handlers = java.util.concurrent.CopyOnWriteArrayList<(Throwable?) -> Unit>()

    fun add(handler: (Throwable?) -> Unit) {
        handlers.add(handler)
    }

    fun notifyAll(cause: Throwable?) {
        // A handler that throws stops the rest and the exception escapes to the caller; kotlinx
        // runs every handler and reports the failures afterwards.
        handlers.forEach { it(cause) }
    }

    val isEmpty: Boolean get() = handlers.isEmpty()
}

/** Stand-in for kotlinx's internal JobImpl: a completable job under an optional parent. */
class ScopeImpl(parent: Job?) : CompletableJob by Job(parent)

/** Stand-in for kotlinx's Mutex. */
interface Mutex {
    val isLocked: Boolean
    fun tryLock(owner: Any? = null): Boolean
    suspend fun lock(owner: Any? = null)
    fun unlock(owner: Any? = null)
    fun holdsLock(owner: Any): Boolean
}

/** Stand-in for kotlinx's internal MutexImpl: a fair lock with a queue of suspended waiters. */
class MutexImpl(locked: Boolean) : Mutex {
    private val lock = Any()
    private var held = locked
    private var owner: Any? = if (locked) NO_OWNER else null
    private val waiters = ArrayDeque<Pair<Any?, CancellableContinuation<Unit>>>()

    override val isLocked: Boolean get() = synchronized(lock) { held }

    override fun tryLock(owner: Any?): Boolean = synchronized(lock) {
        if (held) {
            check(owner == null || this.owner !== owner) { "This mutex is already locked by the specified owner: $owner" }
            false
        } else {
            held = true
            this.owner = owner ?: NO_OWNER
            true
        }
    }

    override suspend fun lock(owner: Any?) {
        if (tryLock(owner)) return
        suspendCancellableCoroutine<Unit> { cont ->
            val entry = owner to cont
            val acquired = synchronized(lock) {
                if (!held) {
                    held = true
                    this.owner = owner ?: NO_OWNER
                    true
                } else {
                    waiters.addLast(entry)
                    false
                }
            }
            if (acquired) cont.resume(Unit)
            else cont.invokeOnCancellation { synchronized(lock) { waiters.remove(entry) } }
        }
    }

    override fun unlock(owner: Any?) {
        val next = synchronized(lock) {
            check(held) { "This mutex is not locked" }
            check(owner == null || this.owner === owner) { "This mutex is locked by ${this.owner}, but $owner is expected" }
            var n = waiters.removeFirstOrNull()
            while (n != null && !n.second.isActive) n = waiters.removeFirstOrNull()
            if (n == null) {
                held = false
                this.owner = null
            } else {
                this.owner = n.first ?: NO_OWNER
            }
            n
        }
        next?.second?.resume(Unit)
    }

    override fun holdsLock(owner: Any): Boolean = synchronized(lock) { this.owner === owner }

    override fun toString(): String = "Mutex@${Integer.toHexString(hashCode())}[isLocked=$isLocked,owner=$owner]"
}

// ---- kotlin-stdlib internals -------------------------------------------------------------------

/** Stand-in for kotlin-stdlib's internal ContinuationImpl: runs invokeSuspend and hands its result on. */
abstract class ContinuationImpl(val completion: Continuation<Any?>?) : Continuation<Any?> {
    /**
     * With no completion this gives EmptyCoroutineContext, while the stdlib's ContinuationImpl
     * throws there.
     */
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val r = invokeSuspend(result)
            if (r === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return
            Result.success(r)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Completion is resumed recursively, one stack frame per finished caller; the stdlib
        // unrolls that chain in a loop and releases the intercepted continuation.
        completion?.resumeWith(outcome)
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}

/** Stand-in for kotlin-stdlib's internal CoroutineSingletons. */
object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Stand-in for the base of kotlin-stdlib's IntrinsicsKt facade. */
open class CoroutineIntrinsicsBase {
    fun isSuspended(value: Any?): Boolean = value === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Stand-in for kotlin-stdlib's internal IndexingIterator. */
class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> = IndexedValue(index++, iterator.next())
}

/** Stand-in for kotlin-stdlib's private NaturalOrderComparator. */
object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrder
}

/** Stand-in for kotlin-stdlib's internal checkRadix. */
fun checkRadix(radix: Int): Int {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
    }
    return radix
}

/** Stand-in for kotlin-stdlib's internal digitOf. */
fun Char.digitOf(radix: Int): Int = Character.digit(this.code, radix)

/** Stand-in for kotlin-stdlib's internal PlatformImplementations.addSuppressed. */
object ThrowableReporter {
    @JvmStatic
    fun report(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
