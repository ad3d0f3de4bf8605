// Stand-in for an internal listener of the Google Mobile Ads SDK (com.google.android.gms.ads.internal.zzl), which no
// registry serves: told when the ad's screen is paused (zzbn) and resumed (zzbo).
package com.google.android.gms.ads.internal;

public interface zzl {
    void zzbn();

    void zzbo();
}
