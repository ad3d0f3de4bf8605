// Stand-in for an internal listener of the Google Mobile Ads SDK (its shrunk name PZ), which no registry serves under
// this name: told that a request with a result code ended, well (zza) or with a message (zzb), since startTime.
package com.google.android.gms.internal.ads;

public interface PZ {
    void zza(int code, long startTime);

    void zzb(int code, long startTime, String message);
}
