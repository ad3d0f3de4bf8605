// Stand-in for an internal listener interface of the Google Mobile Ads SDK (its shrunk name NO), which no registry
// serves under this name: told of a failed load (zza) or handed the loaded value's handle (zzb).
package com.google.android.gms.internal.ads;

public interface NO {
    void zza(Throwable error);

    void zzb(Sv value);
}
