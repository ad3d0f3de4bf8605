// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name Ij_2), which no registry serves under
// this name: the SDK's side of a mediation adapter's interstitial; q holds the ad the adapter loaded.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialAd;

public class Ij_2 {
    public MediationInterstitialAd q;
}
