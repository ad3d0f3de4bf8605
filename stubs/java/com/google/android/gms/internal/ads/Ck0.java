// Stand-in for the Google Mobile Ads SDK's shaded timestamp seeker (its shrunk name Ck0), which no registry serves
// under this name: a finds where in the input a time lies; zzb is called when the seek is over.
package com.google.android.gms.internal.ads;

public interface Ck0 {
    Bk0 a(Gk0 input, long targetTimestampUs);

    void zzb();
}
