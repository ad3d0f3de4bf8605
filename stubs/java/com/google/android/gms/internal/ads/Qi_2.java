// Stand-in for the Google Mobile Ads SDK's internal wrapper of a mediation adapter (its shrunk name Qi_2), which no
// registry serves under this name: it holds the adapter object that loaded an ad.
package com.google.android.gms.internal.ads;

public class Qi_2 {
    public final Object adapter;

    public Qi_2(Object adapter) {
        this.adapter = adapter;
    }
}
