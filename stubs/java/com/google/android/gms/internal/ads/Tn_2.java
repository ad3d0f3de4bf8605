// Stand-in for the Google Mobile Ads SDK's internal logger (its shrunk name Tn_2), which no registry serves under this
// name: zzj writes a warning, zzh an error with its cause, both to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Tn_2 {
    private static final String TAG = "Ads";

    private Tn_2() {
    }

    public static void zzj(String message) {
        Log.w(TAG, message);
    }

    public static void zzh(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
