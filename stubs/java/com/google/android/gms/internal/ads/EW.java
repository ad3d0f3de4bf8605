// Stand-in for an internal serial task queue of the Google Mobile Ads SDK (its shrunk name EW), which no registry
// serves under this name: the queued steps (c), the step running now (d) and whether the queue runs (e is 1).
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public class EW {
    public final ArrayDeque<DW> c = new ArrayDeque<>();
    public Object d;
    public int e = 1;

    /** Runs the next queued step when none is running. */
    public synchronized void a() {
        if (d != null || c.isEmpty()) {
            return;
        }
        DW next = c.pollFirst();
        d = next;
        next.run();
    }
}
