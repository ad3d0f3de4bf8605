// Stand-in for an internal callback of the Google Mobile Ads SDK (its shrunk name cw), which no registry serves under
// this name: once the previous step is done, the chain goes on with the next task.
package com.google.android.gms.internal.ads;

public class cw {
    private final ew callbacks;
    private final NO listener;
    private final e40 task;

    public cw(ew callbacks, NO listener, e40 task) {
        this.callbacks = callbacks;
        this.listener = listener;
        this.task = task;
    }

    public e40 apply(Object previous) {
        return task;
    }
}
