/*
 * Stand-ins for RxJava 2 internals that the first-commit fragment Scheduler (RxJava's Scheduler
 * under the same name) uses: Disposable, RxJavaPlugins -> Hooks / ErrorHandler, EmptyDisposable,
 * SequentialDisposable, ExecutorScheduler.ExecutorWorker -> ExecutorWorker, ExceptionHelper.
 * RxJava is not part of this build; only the members Scheduler calls.
 */
package lib.page.core;

import android.util.Log;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for RxJava's Disposable. */
interface Disposable {
    void dispose();
}

/** Stand-in for RxJava's EmptyDisposable: nothing to dispose (a worker that refused the task). */
enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {}
}

/** Stand-in for RxJava's SequentialDisposable: holds the current task, disposing the one it replaces once disposed. */
final class SequentialDisposable implements Disposable {
    private static final Disposable DISPOSED = () -> {};
    private final AtomicReference<Disposable> current = new AtomicReference<>();

    SequentialDisposable() {}

    SequentialDisposable(Disposable initial) {
        current.set(initial);
    }

    boolean replace(Disposable next) {
        while (true) {
            Disposable cur = current.get();
            if (cur == DISPOSED) {
                if (next != null) next.dispose();
                return false;
            }
            if (current.compareAndSet(cur, next)) return true;
        }
    }

    boolean isDisposed() {
        return current.get() == DISPOSED;
    }

    @Override
    public void dispose() {
        Disposable prev = current.getAndSet(DISPOSED);
        if (prev != null && prev != DISPOSED) prev.dispose();
    }
}

/** Stand-in for RxJavaPlugins.onSchedule: the hook that may wrap scheduled work (none is installed). */
final class Hooks {
    private Hooks() {}

    static volatile java.util.function.Function<Runnable, Runnable> scheduleHandler;

    static Runnable onSchedule(Runnable run) {
        if (run == null) throw new NullPointerException("run is null");
        java.util.function.Function<Runnable, Runnable> h = scheduleHandler;
        return h == null ? run : h.apply(run);
    }
}

/** Stand-in for RxJavaPlugins.onError. */
final class ErrorHandler {
    private ErrorHandler() {}

    static void onError(Throwable error) {
        Log.e("Scheduler", "Undeliverable exception", error);
        Thread t = Thread.currentThread();
        Thread.UncaughtExceptionHandler h = t.getUncaughtExceptionHandler();
        if (h != null) h.uncaughtException(t, error);
    }
}

/** Stand-in for RxJava's ExceptionHelper. */
final class ExceptionHelper {
    private ExceptionHelper() {}

    static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) throw (Error) error;
        if (error instanceof RuntimeException) return (RuntimeException) error;
        return new RuntimeException(error);
    }
}

/** Stand-in for RxJava's ExecutorScheduler.ExecutorWorker: runs work on its own scheduled executor. */
final class ExecutorWorker extends Scheduler.Worker {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        if (executor.isShutdown()) return EmptyDisposable.INSTANCE;
        ScheduledFuture<?> f = executor.schedule(run, delay, unit);
        return () -> f.cancel(false);
    }

    @Override
    public void dispose() {
        executor.shutdown();
    }

    void shutdownNow() {
        executor.shutdownNow();
    }
}
