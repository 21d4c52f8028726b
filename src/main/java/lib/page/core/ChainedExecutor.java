/*
 * Links executors into a parent chain in which a command is offered to each ancestor's
 * handleLocally, nearest first, and runs on the calling thread when none accepts it. ChainedTask
 * is a FutureTask that, while queued, sends itself through its owner and then that chain. The
 * nested run() call this triggers arrives while the state is running, so it executes the wrapped
 * runnable.
 */
package lib.page.core;

import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class ChainedExecutor {

    public final String name;
    public static Runnable NO_OP = new Runnable() {
        @Override
        public final void run() {
        }
    };

    public final ChainedExecutor parent;
    public final boolean interruptible;
    public final boolean propagatesFlag;


    public ChainedExecutor(String taskType, ChainedExecutor executor, boolean interruptible) {
        // Without an explicit flag, propagatesFlag is copied from the given parent, and it is
        // false when there is no parent.
        this(taskType, executor, interruptible, executor == null ? false : executor.propagatesFlag);
    }

    public ChainedExecutor(final String taskType, final ChainedExecutor parent, final boolean interruptible, final boolean propagatesFlag) {
        this.name = taskType;
        this.parent = parent;
        this.interruptible = interruptible;
        this.propagatesFlag = propagatesFlag;
    }

    public abstract boolean handleLocally(Runnable command);
    public abstract void execute(Runnable command);
    public abstract Future<Void> submit(Runnable command);

    /**
     * Starts at the parent, not at this executor, and returns true on every path, because the
     * inline command.run() fallback counts as handled.
     */
    public final boolean runThroughParents(Runnable command) {
        ChainedExecutor parent = this.parent;
        while (parent != null) {
            if (parent.handleLocally(command)) {
                return true;
            }
            parent = parent.parent;
        }
        command.run();
        return true;
    }

    public class ChainedTask extends FutureTask<Void> {
        public final ChainedExecutor owner;
        public final int STATE_RUNNING;
        public final int STATE_QUEUED;
        public final int STATE_READY;
        public int state;
        public TimerTask timerTask;

        public ChainedTask(ChainedExecutor owner, Runnable runnable) {
            super(runnable, null);
            this.STATE_READY = 0;
            this.STATE_QUEUED = 1;
            this.STATE_RUNNING = 2;

            this.owner = owner;
            // Compared by identity: only the shared NO_OP instance starts ready, so isDetached is
            // true for it and run() goes straight to FutureTask.run.
            if (NO_OP == runnable) {
                state = STATE_READY;
            } else {
                state = STATE_QUEUED;
            }
        }

        public final boolean isDetached() {
            synchronized (this) {
                return state == STATE_READY;
            }
        }

        @Override
        public synchronized boolean cancel(boolean attemptInterrupt) {
            super.cancel(attemptInterrupt);
            if (timerTask != null) {
                timerTask.cancel();
            }
            // Answers true whatever FutureTask.cancel reported, after also cancelling the attached
            // timer task if one is set.
            return true;
        }

        @Override
        public synchronized void run() {
            // In the queued state the task only dispatches itself. If runThroughParents finds no
            // taker it calls run() again on this thread; the monitor is reentrant, the state is
            // now running, and the else branch executes the work.
            if (state == STATE_QUEUED) {
                state = STATE_RUNNING;
                if (!owner.handleLocally(this)) {
                    owner.runThroughParents(this);
                }
                // Restores the queued state after dispatch, so a later run() call routes through
                // the chain again.
                state = STATE_QUEUED;
            } else {
                super.run();
            }
        }
    }
}
