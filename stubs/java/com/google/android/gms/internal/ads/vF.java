// Stand-in for an internal ad refresher of the Google Mobile Ads SDK (its shrunk name vF), which no registry serves
// under this name: g is its refresh timer. The timer (r the refresh time, q the clock, u the scheduled refresh)
// is paused (t set, s the time that was left) and resumed with u0(s).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class vF {
    public final Timer g;

    public vF(Runnable refresh) {
        this.g = new Timer(refresh);
    }

    /** The clock the timer reads: b() is the time now, in milliseconds. */
    public static class Clock {
        public long b() {
            return System.currentTimeMillis();
        }
    }

    public static class Timer {
        private final Runnable refresh;
        private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        public final Clock q = new Clock();
        public long r;
        public long s;
        public boolean t;
        public ScheduledFuture<?> u;

        public Timer(Runnable refresh) {
            this.refresh = refresh;
        }

        /** Schedules the refresh delayMillis from now. */
        public void u0(long delayMillis) {
            r = q.b() + delayMillis;
            u = executor.schedule(refresh, delayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
