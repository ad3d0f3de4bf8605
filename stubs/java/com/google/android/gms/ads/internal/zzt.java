// Stand-in for the Google Mobile Ads SDK's internal service locator (com.google.android.gms.ads.internal.zzt), which no
// registry here serves: zzo gives the ad settings, whose h tells whether an ad's settings turn a feature on.
package com.google.android.gms.ads.internal;

public final class zzt {
    private static final Settings SETTINGS = new Settings();

    private zzt() {
    }

    public static Settings zzo() {
        return SETTINGS;
    }

    /** The ad settings. */
    public static class Settings {
        /** The flag an ad's settings hold, or null when they hold none. */
        public Boolean h(Object adSettings) {
            return adSettings instanceof Boolean ? (Boolean) adSettings : null;
        }
    }
}
