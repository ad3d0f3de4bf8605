// Stand-in for an internal task of the Google Mobile Ads SDK (its shrunk name aw), which no registry serves under this
// name: tells the listener that a request with no steps left is done, with no value.
package com.google.android.gms.internal.ads;

public class aw implements Runnable {
    private final NO listener;

    public aw(NO listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.zzb(null);
    }
}
