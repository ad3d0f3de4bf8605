// Stand-in for an internal task of the Google Mobile Ads SDK (its shrunk name DW), which no registry serves under this
// name: one queued step of a serial task queue (EW).
package com.google.android.gms.internal.ads;

public class DW {
    private final Runnable step;

    public DW(Runnable step) {
        this.step = step;
    }

    public void run() {
        step.run();
    }
}
