// Stand-in for the Google Mobile Ads SDK's internal wrapper of a loaded interscroller ad (its shrunk name jj_2), which no
// registry serves under this name: it hands the ad's view to the listener that receives it.
package com.google.android.gms.internal.ads;

import android.view.View;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;

public class jj_2 {
    public final MediationInterscrollerAd ad;

    public jj_2(MediationInterscrollerAd ad) {
        this.ad = ad;
    }

    public View getView() {
        return ad.getView();
    }
}
