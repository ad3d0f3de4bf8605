// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name Oc0), which no registry serves under
// this name: a parsed configuration, as two lists of entries (Qc0) gathered by a builder.
package com.google.android.gms.internal.ads;

import java.util.List;

public class Oc0 {
    public final List<Qc0> a;
    public final List<Qc0> b;

    public Oc0(List<Qc0> a, List<Qc0> b) {
        this.a = a;
        this.b = b;
    }
}
