// Stand-in for an internal callback of the Google Mobile Ads SDK (its shrunk name bw), which no registry serves under
// this name: a failed step is reported to the listener and the chain goes on with no value.
package com.google.android.gms.internal.ads;

public class bw {
    private final NO listener;

    public bw(NO listener) {
        this.listener = listener;
    }

    public Object apply(Throwable failure) {
        listener.zza(failure);
        return null;
    }
}
