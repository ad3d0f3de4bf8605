// Stand-in for the Google Mobile Ads SDK's internal callback of a loaded mediation ad (its shrunk name Jj_2), which no
// registry serves under this name: what MediationAdLoadCallback.onSuccess gives back, over the adapter's wrapper.
package com.google.android.gms.internal.ads;

public class Jj_2 {
    public final Qi_2 adapter;

    public Jj_2(Qi_2 adapter) {
        this.adapter = adapter;
    }
}
