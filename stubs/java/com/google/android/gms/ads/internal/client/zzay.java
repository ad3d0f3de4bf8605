// Stand-in for the Google Mobile Ads SDK's internal client locator (com.google.android.gms.ads.internal.client.zzay),
// which no registry here serves: zzc gives the flag store, whose a gives a feature flag's value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Qc_2;

import java.util.HashMap;
import java.util.Map;

public final class zzay {
    private static final Flags FLAGS = new Flags();

    private zzay() {
    }

    public static Flags zzc() {
        return FLAGS;
    }

    /** The feature flags' values: a flag nothing has set has its default. */
    public static class Flags {
        private final Map<Qc_2, Object> values = new HashMap<>();

        public Object a(Qc_2 flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
