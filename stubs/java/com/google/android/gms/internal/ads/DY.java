// Stand-in for an internal enum of the Google Mobile Ads SDK (its shrunk name DY), which no registry serves under this
// name: an ad session's creative type; DEFINED_BY_JAVASCRIPT leaves it to the ad's script.
package com.google.android.gms.internal.ads;

public enum DY {
    DEFINED_BY_JAVASCRIPT
}
