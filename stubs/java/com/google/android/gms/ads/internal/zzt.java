// Stand-in for the Google Mobile Ads SDK's internal service locator (com.google.android.gms.ads.internal.zzt), which no
// registry here serves: zzo gives the ad settings, whose h tells whether an ad's settings turn a feature on; zzB gives
// the clock.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class zzt {
    private static final Settings SETTINGS = new Settings();
    private static final Clock CLOCK = new Clock();

    private zzt() {
    }

    public static Settings zzo() {
        return SETTINGS;
    }

    public static Clock zzB() {
        return CLOCK;
    }

    /** The clock: a gives the current time in milliseconds. */
    public static class Clock {
        public long a() {
            return System.currentTimeMillis();
        }
    }

    /** The ad settings. */
    public static class Settings {
        /** The flag an ad's settings hold, or null when they hold none. */
        public Boolean h(Object adSettings) {
            return adSettings instanceof Boolean ? (Boolean) adSettings : null;
        }

        /** Whether the ad settings turn the feature on for the app of [context]: no ad service runs here, so for none. */
        public boolean h(Context context) {
            return false;
        }
    }
}
