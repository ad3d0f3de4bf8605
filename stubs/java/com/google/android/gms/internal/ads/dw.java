// Stand-in for an internal task of the Google Mobile Ads SDK (its shrunk name dw), which no registry serves under this
// name: releases a finished request's engine handle.
package com.google.android.gms.internal.ads;

public class dw implements Runnable {
    private final ew callbacks;

    public dw(ew callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        callbacks.c();
    }
}
