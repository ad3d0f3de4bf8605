// Stand-in for the Google Mobile Ads SDK's internal error helper (com.google.android.gms.ads.internal.util.zzaz),
// which no registry serves: zza turns an exception into the error that the ad service hands its client.
package com.google.android.gms.ads.internal.util;

public final class zzaz {
    public final String message;

    private zzaz(String message) {
        this.message = message;
    }

    public static zzaz zza(Throwable error) {
        return new zzaz(error == null ? "Internal error." : String.valueOf(error.getMessage()));
    }
}
