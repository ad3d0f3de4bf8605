// Stand-in for an internal result of the Google Mobile Ads SDK (its shrunk name Zv), which no registry serves under
// this name: the tasks (a) a request still has to run, each a future.
package com.google.android.gms.internal.ads;

import java.util.List;

public class Zv {
    public final List<e40> a;

    public Zv(List<e40> tasks) {
        this.a = tasks;
    }
}
