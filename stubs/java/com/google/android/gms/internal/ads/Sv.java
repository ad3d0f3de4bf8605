// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name Sv), which no registry serves under
// this name: a handle to a value (f) that its holder takes over and then releases (b).
package com.google.android.gms.internal.ads;

public class Sv {
    public Object f;

    public Sv(Object value) {
        this.f = value;
    }

    /** Releases the handle: it holds no value afterwards. */
    public void b() {
        f = null;
    }
}
