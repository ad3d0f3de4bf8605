// Stand-in for an internal enum of the Google Mobile Ads SDK (its shrunk name BY), which no registry serves under this
// name: how an ad session's impression is counted; DEFINED_BY_JAVASCRIPT leaves it to the ad's script.
package com.google.android.gms.internal.ads;

public enum BY {
    DEFINED_BY_JAVASCRIPT
}
