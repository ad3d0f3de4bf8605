// Stand-in for the Google Mobile Ads SDK's internal reporter of a native ad's views (its shrunk name le_2), which no
// registry serves under this name: it hands the SDK the ad's asset views and click data, and performs a click.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface le_2 {
    /** The ad's asset views, as JSON. */
    JSONObject zza_3();

    /** The ad's click data, as JSON. */
    JSONObject zzb();

    /** Performs a click on the ad when one of its clickable assets is shown. */
    void zzc();
}
