package work.scheduling;

import scheduler.WorkScheduler;

import androidx.work.b_2;
import androidx.work.o_2;
import androidx.work.v_2;

import java.util.HashMap;

public class DelayedWorkTracker {
    public static final String TAG = o_2.g("DelayedWorkTracker");
    public final b_2 config;
    public final HashMap pendingWork;
    public final WorkScheduler workScheduler;
    public final v_2 timeProvider;

    public DelayedWorkTracker(WorkScheduler workScheduler, v_2 timeProvider, b_2 config) {
        this.workScheduler = workScheduler;
        this.timeProvider = timeProvider;
        this.config = config;
        // Starts empty. A plain HashMap needs outside synchronization for concurrent access.
        this.pendingWork = new HashMap();
    }
}
