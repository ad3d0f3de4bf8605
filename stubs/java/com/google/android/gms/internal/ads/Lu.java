// Stand-in for an internal task of the Google Mobile Ads SDK (its shrunk name Lu), which no registry serves under this
// name: when run, it stops its loader unless the holder still runs it.
package com.google.android.gms.internal.ads;

public class Lu implements Runnable {
    private final Ku loader;
    private final MT holder;

    public Lu(Ku loader, MT holder, MT.Registry registry) {
        this.loader = loader;
        this.holder = holder;
    }

    @Override
    public void run() {
        synchronized (holder) {
            if (holder.x != loader) {
                loader.a();
            }
        }
    }
}
