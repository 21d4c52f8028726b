/*
 * Schedules runnables on workers. Every schedule call on the scheduler creates a fresh Worker,
 * passes the runnable through Hooks.onSchedule, wraps it, and hands it to that worker; the wrapper
 * returned disposes the worker. Worker.schedulePeriodically builds repetition on scheduleDelayed
 * alone. A PeriodicTask runs the work, computes the next start from a fixed origin plus count
 * periods, and schedules itself again. When the clock jumps beyond the drift tolerance, the task
 * moves that origin so the next start is one period from now.
 */
package lib.page.core;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    /**
     * Read once at class load from the system property in minutes, with a default of 15, and
     * stored in nanoseconds.
     */
    public final static long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));

    public abstract Worker createWorker();

    public Disposable schedule(Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // One worker per task; ScheduledRunnable disposes it once the task finishes, so the worker
        // is not reused.
        final Worker w = createWorker();
        final Runnable decoratedRun = Hooks.onSchedule(run);
        ScheduledRunnable task = new ScheduledRunnable(decoratedRun, w);

        w.scheduleDelayed(task, delay, unit);
        return task;
    }

    public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
        final Worker w = createWorker();
        final Runnable decoratedRun = Hooks.onSchedule(run);
        final DisposableRunnable periodicTask = new DisposableRunnable(decoratedRun, w);
        final Disposable task = w.schedulePeriodically(periodicTask, initialDelay, period, unit);
        // When the worker answers with EmptyDisposable.INSTANCE, that same instance is returned
        // instead of the wrapper.
        if (task == EmptyDisposable.INSTANCE) {
            return task;
        }
        return periodicTask;
    }

    public static abstract class Worker implements Disposable {

        public abstract Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit);

        public long now(TimeUnit unit) {
            // Wall-clock milliseconds, which can move backwards or leap forward; PeriodicTask
            // guards against both.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public Disposable schedule(Runnable run) {
            return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
        }

        public Disposable schedulePeriodically(final Runnable run, final long initialDelay, final long period, final TimeUnit unit) {
            // Callers get sd, which starts out holding first. Each PeriodicTask run swaps its
            // newest delayed disposable into sd, so disposing sd cancels whichever run is pending.
            final SequentialDisposable first = new SequentialDisposable();

            final SequentialDisposable sd = new SequentialDisposable(first);

            final Runnable decoratedRun = Hooks.onSchedule(run);

            final long periodInNanoseconds = unit.toNanos(period);
            final long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // An absolute start time on the now() clock; later ticks are computed from it rather
            // than from the previous delay, so rounding does not accumulate.
            final long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds, sd, periodInNanoseconds);

            Disposable d = scheduleDelayed(periodicTask, initialDelay, unit);
            if (d == EmptyDisposable.INSTANCE) {
                return d;
            }
            // The initial delayed disposable is stored only after scheduleDelayed returns.
            first.replace(d);

            return sd;
        }

        public final class PeriodicTask implements Runnable {
            public final Runnable task;
            public final SequentialDisposable sequential;
            public final long periodNanos;
            public long count;
            public long lastNowNanoseconds;
            public long startInNanoseconds;

            public PeriodicTask(long firstStartInNanoseconds, Runnable task, long firstNowNanoseconds, SequentialDisposable sequential, long periodNanos) {
                this.task = task;
                this.sequential = sequential;
                this.periodNanos = periodNanos;
                this.lastNowNanoseconds = firstNowNanoseconds;
                this.startInNanoseconds = firstStartInNanoseconds;
            }

            @Override
            public void run() {
                task.run();
                // The check comes after the task runs, so a dispose made during the run stops
                // further rescheduling. An exception from the task also skips rescheduling.
                if (!sequential.isDisposed()) {

                    long nextTick;

                    long nowNanoseconds = now(TimeUnit.NANOSECONDS);

                    // the clock went back or jumped ahead beyond the tolerance: restart the schedule from now
                    if (nowNanoseconds + driftToleranceNanos < lastNowNanoseconds || nowNanoseconds >= lastNowNanoseconds + periodNanos + driftToleranceNanos) {
                        nextTick = nowNanoseconds + periodNanos;
                        startInNanoseconds = nextTick - (periodNanos * (++count));
                    } else {
                        nextTick = startInNanoseconds + (++count * periodNanos);
                    }

                    lastNowNanoseconds = nowNanoseconds;

                    long delay = nextTick - nowNanoseconds;
                    // The delay is relative to the current reading, so a run that started late
                    // gets a shorter wait to stay on the grid.
                    sequential.replace(scheduleDelayed(this, delay, TimeUnit.NANOSECONDS));
                }
            }
        }
    }

    public static final class ScheduledRunnable implements Disposable, Runnable {
        public final Runnable task;
        public final Worker worker;
        /**
         * Records which thread is running the task, so dispose can tell a call made from inside
         * the run.
         */
        public Thread runnerThread;

        public ScheduledRunnable(Runnable task, Worker worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            runnerThread = Thread.currentThread();
            try {
                task.run();
            } finally {
                // This runs while runnerThread still names the current thread, so an
                // ExecutorWorker gets shutdownNow here rather than dispose.
                dispose();
                runnerThread = null;
            }
        }

        @Override
        public void dispose() {
            if (runnerThread == Thread.currentThread() && worker instanceof ExecutorWorker) {
                ((ExecutorWorker) worker).shutdownNow();
                return;
            }
            worker.dispose();
        }
    }

    public static final class DisposableRunnable implements Disposable, Runnable {
        public final Runnable task;
        public final Worker worker;

        /**
         * Volatile so a dispose on another thread is seen by the next run check.
         */
        public volatile boolean disposed;

        public DisposableRunnable(Runnable task, Worker worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            if (!disposed) {
                try {
                    // A failure is reported to ErrorHandler and disposes the worker, then is
                    // rethrown wrapped, which also ends any periodic rescheduling around this
                    // task.
                    task.run();
                } catch (Throwable e) {
                    ErrorHandler.onError(e);
                    worker.dispose();
                    throw ExceptionHelper.wrap(e);
                }
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.dispose();
        }
    }
}
