// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name Qc0), which no registry serves under
// this name: one named entry of a parsed configuration, with its value.
package com.google.android.gms.internal.ads;

public class Qc0 {
    public final String name;
    public final Object value;

    public Qc0(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
