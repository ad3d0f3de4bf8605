// Stand-in for com.google.android.gms.ads.mediation.MediationInterscrollerAd of the Google Mobile Ads SDK, which no
// registry here serves: a loaded banner ad whose view scrolls with the content.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationInterscrollerAd {
    View getView();
}
