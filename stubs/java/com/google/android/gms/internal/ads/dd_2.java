// Stand-in for the Google Mobile Ads SDK's internal list of feature flags (its shrunk name dd_2), which no registry
// serves under this name; only the flag the app reads is here, off as no ad service runs.
package com.google.android.gms.internal.ads;

public final class dd_2 {
    public static final Qc_2 K4 = new Qc_2(Boolean.FALSE);

    private dd_2() {
    }
}
