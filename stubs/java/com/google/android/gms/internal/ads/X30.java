// Stand-in for an internal callback interface of the Google Mobile Ads SDK (its shrunk name X30), which no registry
// serves under this name: the result callback of an asynchronous call, with the failure (zza) or the result (zzb).
package com.google.android.gms.internal.ads;

public interface X30<V> {
    void zza(Throwable error);

    void zzb(V result);
}
