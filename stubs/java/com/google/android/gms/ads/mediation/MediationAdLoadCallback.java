// Stand-in for com.google.android.gms.ads.mediation.MediationAdLoadCallback of the Google Mobile Ads SDK, which no
// registry here serves: how a mediation adapter reports the ad it loaded, or why it failed.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError error);

    void onFailure(String message);
}
