/*
 * Holds what delayed work tracking needs: a work scheduler, a runnable scheduler, a clock and a
 * pending-work map that starts empty. All four are set once in the constructor.
 */
package work.scheduling;

import scheduler.WorkScheduler;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import java.util.HashMap;

public class DelayedWorkTracker {
    /**
     * Logger.tagWithPrefix adds the WorkManager log prefix to the class name.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final Clock config;
    public final HashMap pendingWork;
    public final WorkScheduler workScheduler;
    public final RunnableScheduler timeProvider;

    public DelayedWorkTracker(WorkScheduler workScheduler, RunnableScheduler timeProvider, Clock config) {
        this.workScheduler = workScheduler;
        this.timeProvider = timeProvider;
        this.config = config;
        this.pendingWork = new HashMap();
    }
}
