// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name Qc_2), which no registry serves under
// this name: one of the SDK's feature flags, with the value it has when nothing sets it.
package com.google.android.gms.internal.ads;

public class Qc_2 {
    public final Object defaultValue;

    public Qc_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
