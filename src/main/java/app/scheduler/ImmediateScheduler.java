package app.scheduler;

import disposables.ActiveDisposable;
import disposables.CompletionSignal;
import internal.EmptyDisposable;
import reactive.Scheduler;
import rx.errors.RxErrorHandler;
import tasks.ScheduledTasks;

import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler that executes tasks on the caller's thread.
 *
 * <p>Key behaviors:</p>
 * <ul>
 *   <li>Immediate tasks execute directly on the calling thread</li>
 *   <li>Delayed tasks block the current thread until their execution time</li>
 *   <li>Worker tasks are kept in a priority queue and executed one after another</li>
 *   <li>Disposed workers stop executing further tasks</li>
 * </ul>
 */

public final class ImmediateScheduler extends Scheduler {

    /**
     * Compared with wip's previous value in enqueue: only the caller that moves wip from zero
     * starts draining the queue.
     */
    public static final int ZERO = 0;

    static {
        new ImmediateScheduler();
    }

    /** {@inheritDoc} */
    @Override
    public final Worker createWorker() {
        return new Worker2();
    }

    /** {@inheritDoc} */
    @Override
    public final CompletionSignal scheduleNow(Runnable run) {
        // A null task is rejected before anything runs, with this message.
        Objects.requireNonNull(run,"run is null");
        // Execute
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Schedules a task to run after the specified delay.
     * <p>
     * The calling thread will sleep for the delay time and then execute
     * the task directly. This may block the caller. If the sleep is
     * interrupted, the error is reported and the task does not run.
     * </p>
     *
     * @param run   the task to execute
     * @param delay delay before execution
     * @param unit  time unit for the delay
     * @return a disposable that no-ops
     */
    @Override
    public final CompletionSignal scheduleDelayed(final Runnable run, final long delay, TimeUnit unit) {
        try {


            // The null check follows the sleep, so a null task is rejected only after the full
            // delay has passed.
            unit.sleep(delay);  // Sleep on current thread

            Objects.requireNonNull(run,"run is null");
            // Execute
            run.run();
            return EmptyDisposable.INSTANCE;
        } catch (InterruptedException e) {
            // Catching the exception clears the thread's interrupt flag, so it is set again for
            // callers; the task is skipped.
            Thread.currentThread().interrupt();
            RxErrorHandler.reportError(e);
            return EmptyDisposable.INSTANCE;
        }
    }


    /**
     * Worker that executes tasks sequentially.
     * <p>
     * Tasks are enqueued in a priority queue and executed in order.
     * Supports cancellation and disposal semantics.
     * </p>
     */
    public static final class Worker2 extends Worker {

        /**
         * Ordered by TimedTask.compareTo: earliest time first, and equal times in the order they
         * were enqueued.
         */
        public final PriorityBlockingQueue<TimedTask> queue = new PriorityBlockingQueue<>();
        /**
         * Counts enqueue calls not yet handled by the drain loop; only the caller that raises it
         * from zero drains.
         */
        public final AtomicInteger wip = new AtomicInteger();
        public final AtomicInteger sequenceCounter = new AtomicInteger();
        public volatile boolean disposed;

        /** Marks the worker as disposed so no more tasks are executed. */
        @Override
        public final void dispose() {
            disposed = true;
        }

        /**
         * Queues a task to be executed after a delay.
         * The thread that runs it sleeps until the execution time.
         *
         * @param run   the task to execute
         * @param delay delay before execution
         * @param unit  time unit for the delay
         * @return a disposable that removes the task from the queue, or an empty one
         */
        @Override
        public final CompletionSignal schedule(Runnable run, long delay, TimeUnit unit) {
            // Absolute due time in milliseconds, e.g. now 1000 ms plus a delay of 2 seconds gives
            // 3000 ms.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            return enqueue(execTime, new DelayedTask(run, this, execTime));
        }

        /**
         * Schedules a task to be executed as soon as possible.
         *
         * @param task the task to execute
         */
        @Override
        public final void execute(ScheduledTasks.Task task) {
            // Due now, so it sorts after tasks whose due time has already passed and before later
            // ones.
            enqueue(now(TimeUnit.MILLISECONDS), task);
        }

        /**
         * Adds the task to the queue; the call that finds no drain in progress
         * runs queued tasks until the queue is empty or the worker is disposed.
         */
        public final CompletionSignal enqueue(long time, Runnable run) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            } else {
                TimedTask timedTask =
                        new TimedTask(run, time, sequenceCounter.incrementAndGet());
                // The task is queued before wip is checked, so a drain already running on another
                // thread will still poll it.
                queue.add(timedTask);

                if (wip.getAndIncrement() == ZERO) {
                    // How many enqueue calls this pass accounts for; it starts at 1 for this
                    // caller's own call.
                    int missed = 1;

                    do {
                        // Disposal seen during a drain drops every pending task and stops at once.
                        if (disposed) {
                            queue.clear();
                            return EmptyDisposable.INSTANCE;
                        }

                        TimedTask polled = queue.poll();
                        if (polled == null) {
                            // Removes the calls accounted for. E.g. missed 1 while two other calls
                            // raised wip to 3 leaves 2, so the loop runs again and subtracts 2 on
                            // the next empty poll.
                            missed = wip.addAndGet(-missed);
                            if (missed == ZERO) {
                                return EmptyDisposable.INSTANCE;
                            }
                        } else if (!polled.disposed) {
                            // Runs on the draining thread, so a DelayedTask here sleeps and holds
                            // back every later task.
                            polled.task.run();
                        }

                    } while (true);
                }

                // Reached only by callers that did not drain: their task may still be queued, and
                // this handle cancels it.
                RemoveTask removeTask = new RemoveTask(timedTask);
                return new ActiveDisposable(removeTask);
            }
        }

        /**
         * Helper task used to remove a TimedTask from the queue.
         */
        public final class RemoveTask implements Runnable {
            public final TimedTask task;

            public RemoveTask(TimedTask task) {
                this.task = task;
            }

            @Override
            public final void run() {
                // The flag is set before removal, so a task the drain has already polled still
                // does not run.
                task.disposed = true;
                queue.remove(task);
            }
        }
    }

    /** Wrapper for delayed execution that respects worker disposal. */
    public static final class DelayedTask implements Runnable {
        public final Runnable task;
        public final Worker2 worker;
        public final long execTime;

        public DelayedTask(Runnable task, Worker2 worker, long execTime) {
            this.task = task;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public final void run() {
            if (!worker.disposed) {
                long nowMs = worker.now(TimeUnit.MILLISECONDS);
                // The sleep is needed because the drain runs tasks in due-time order without
                // waiting for their due time.
                if (execTime > nowMs) {
                    try {

                        Thread.sleep(execTime - nowMs);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored and the task is dropped without running.
                        Thread.currentThread().interrupt();
                        RxErrorHandler.reportError(e);
                        return;
                    }
                }

                // Checked again because the worker may have been disposed during the sleep.
                if (!worker.disposed) {

                    task.run();
                }
            }
        }
    }

    /** Timed task stored in the priority queue. */
    public static final class TimedTask implements Comparable<TimedTask> {


      public final  int sequence;
      public final Runnable task;
     public final  long time;
     public   volatile boolean disposed;

        /**
         * time is unboxed on assignment, so a null value throws NullPointerException.
         */
        public TimedTask(Runnable task, Long time, int sequence) {
            this.task = task;
            this.time = time;
            this.sequence = sequence;
        }

        @Override
        public final int compareTo(TimedTask other) {
            // Earlier time first; sequence breaks ties, so tasks due together keep enqueue order.
            int cmp = Long.compare(this.time, other.time);
            return (cmp == 0) ? Integer.compare(this.sequence, other.sequence) : cmp;
        }
    }
}
