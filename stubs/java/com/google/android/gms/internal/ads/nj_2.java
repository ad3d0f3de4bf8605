// Stand-in for the Google Mobile Ads SDK's internal wrapper of a loaded native ad (its shrunk name nj_2), which no
// registry serves under this name: it hands the adapter's mapper (a) on to the SDK's listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class nj_2 {
    public final UnifiedNativeAdMapper a;

    public nj_2(UnifiedNativeAdMapper mapper) {
        this.a = mapper;
    }
}
