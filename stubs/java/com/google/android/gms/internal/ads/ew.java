// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name ew), which no registry serves under
// this name: the executor a request's steps run on (a) and the engine handle it holds while it runs (b).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class ew {
    public final Executor a;
    public Sv b;

    public ew(Executor executor, Sv handle) {
        this.a = executor;
        this.b = handle;
    }

    /** Releases the engine handle once the request is over. */
    public void c() {
        if (b != null) {
            b.b();
            b = null;
        }
    }
}
