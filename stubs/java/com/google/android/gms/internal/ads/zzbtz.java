// Stand-in for an internal exception of the Google Mobile Ads SDK (its shrunk name zzbtz), which no registry serves
// under this name: a JavaScript engine could not be had or failed.
package com.google.android.gms.internal.ads;

public class zzbtz extends Exception {
    public zzbtz(String message) {
        super(message);
    }
}
