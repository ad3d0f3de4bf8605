// Stand-in for an internal enum of the Google Mobile Ads SDK (its shrunk name EY), which no registry serves under this
// name: who owns an ad session's impression or media events, the native code, the ad's script, or none.
package com.google.android.gms.internal.ads;

public enum EY {
    NATIVE,
    JAVASCRIPT,
    NONE
}
