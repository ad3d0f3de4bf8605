// Stand-in for an internal future of the Google Mobile Ads SDK (its shrunk name go_2), which no registry serves under
// this name: a future whose result is set from outside; zze fails it with an exception.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class go_2 extends CompletableFuture<Object> {
    /** Fails the future; returns false when it was already done. */
    public boolean zze(Throwable error) {
        return completeExceptionally(error);
    }
}
