// Stand-in for the Google Mobile Ads SDK's internal JavaScript engine (its shrunk name Eh_2), which no registry serves
// under this name: zzj opens a new session on it, numbered in the order they are opened.
package com.google.android.gms.internal.ads;

public class Eh_2 {
    private int sessions;

    public synchronized Object zzj() {
        sessions++;
        return "session-" + sessions;
    }
}
