// Stand-in for the Google Mobile Ads SDK's internal immediate future (its shrunk name a40), which no registry serves
// under this name: p is a future that is already done, with no value.
package com.google.android.gms.internal.ads;

public class a40 extends e40 {
    public static final a40 p = new a40();

    private a40() {
        set(null);
    }
}
