// Stand-in for an internal callback interface of the Google Mobile Ads SDK (its shrunk name io_2), which no registry
// serves under this name: told (zza) that a JavaScript engine session could not be had.
package com.google.android.gms.internal.ads;

public interface io_2 {
    void zza();
}
