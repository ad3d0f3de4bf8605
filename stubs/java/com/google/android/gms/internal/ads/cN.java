// Stand-in for the Google Mobile Ads SDK's shaded timestamp adjuster (its shrunk name cN), which no registry serves
// under this name: b turns a 90 kHz clock value into microseconds from the first one it was given.
package com.google.android.gms.internal.ads;

public class cN {
    private long firstUs = -1;

    public synchronized long b(long ticks90k) {
        long us = ticks90k * 1000000L / 90000L;
        if (firstUs < 0) {
            firstUs = us;
        }
        return us - firstUs;
    }
}
