// Stand-in for the Google Mobile Ads SDK's internal logging helper (com.google.android.gms.ads.internal.util.zze),
// which no registry serves: zza writes a debug line, zzb an error line with its cause.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    private zze() {
    }

    public static void zza(String message) {
        Log.d("Ads", message);
    }

    public static void zzb(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
