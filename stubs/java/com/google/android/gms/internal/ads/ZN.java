// Stand-in for the Google Mobile Ads SDK's shaded media utilities (its shrunk name ZN), which no registry serves under
// this name: f is the shared empty byte array.
package com.google.android.gms.internal.ads;

public final class ZN {
    public static final byte[] f = new byte[0];

    private ZN() {
    }
}
