// Stand-in for an internal task of the Google Mobile Ads SDK (its shrunk name Y30), which no registry serves under
// this name: once future is done, hands its value or failure to the callback.
package com.google.android.gms.internal.ads;

public class Y30 implements Runnable {
    private final e40 future;
    private final X30 callback;

    public Y30(e40 future, X30 callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Throwable failure = future.failure();
        if (failure != null) {
            callback.zza(failure);
        } else {
            callback.zzb(future.value());
        }
    }
}
