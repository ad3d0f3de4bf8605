// Stand-in for com.google.android.gms.ads.mediation.UnifiedNativeAdMapper of the Google Mobile Ads SDK, which no
// registry here serves: the native ad a mediation adapter loaded, as the SDK takes it. Its headline is what it shows.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
    private String headline;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }
}
