// Stand-in for the Google Mobile Ads SDK's internal future (its shrunk name e40, a listenable future), which no
// registry serves under this name: a value or a failure set once, with listeners run on their executors when it is.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class e40 {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable failure;

    /** Completes the future with a value; later calls are ignored. */
    public void set(Object result) {
        complete(result, null);
    }

    /** Completes the future with a failure; later calls are ignored. */
    public void setException(Throwable error) {
        complete(null, error);
    }

    private void complete(Object result, Throwable error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            failure = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    public synchronized boolean isDone() {
        return done;
    }

    /** The value, or null while not done. */
    public synchronized Object value() {
        return value;
    }

    /** The failure, or null when the future succeeded or is not done. */
    public synchronized Throwable failure() {
        return failure;
    }

    /** Runs listener on executor once the future is done (at once when it already is). */
    public void zzc(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }
}
