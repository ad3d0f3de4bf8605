// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name CO), which no registry serves under
// this name: a lock object holding the current value (c) handed over by a callback.
package com.google.android.gms.internal.ads;

public class CO {
    public Object c;
}
