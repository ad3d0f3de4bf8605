// Stand-in for an internal ad loader of the Google Mobile Ads SDK (its shrunk name Ku), which no registry serves under
// this name: b() starts it, a() stops it, and i is told (g0) which holder (MT) now runs it.
package com.google.android.gms.internal.ads;

public class Ku {
    public Listener i;
    private boolean running;

    public void a() {
        running = false;
    }

    public void b() {
        running = true;
    }

    /** Told which holder runs the loader. */
    public interface Listener {
        void g0(MT holder);
    }
}
