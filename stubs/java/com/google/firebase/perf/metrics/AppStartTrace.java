// Stand-in for Firebase Performance Monitoring's app start trace (com.google.firebase.perf.metrics.AppStartTrace, with
// its shrunk member names; firebase-perf is not on the build's class path): b() is the process start, C the moment
// the first screen was drawn, s the trace metric being built, and d(s) records it.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;
import java.util.ArrayList;
import java.util.List;

public class AppStartTrace {
    private final Timer processStart = new Timer();
    public Timer C;
    public final Metric s = new Metric();
    private final List<Metric> recorded = new ArrayList<>();

    public Timer b() {
        return processStart;
    }

    public void d(Metric metric) {
        recorded.add(metric);
    }

    /** A trace metric: when its measure started and how long it lasted, in microseconds. */
    public static class Metric {
        private long clientStartTimeUs;
        private long durationUs;

        public Metric setClientStartTimeUs(long value) {
            clientStartTimeUs = value;
            return this;
        }

        public Metric setDurationUs(long value) {
            durationUs = value;
            return this;
        }
    }
}
