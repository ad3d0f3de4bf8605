// Stand-in for an internal callback interface of the Google Mobile Ads SDK (its shrunk name GO), which no registry
// serves under this name: a signal with no value (zza) and the delivery of a value (zzb).
package com.google.android.gms.internal.ads;

public interface GO {
    void zza();

    void zzb(Object value);
}
