// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAd of the Google Mobile Ads SDK, which no
// registry here serves: the full-screen ad a mediation adapter loaded. The app only hands it on.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAd {
}
