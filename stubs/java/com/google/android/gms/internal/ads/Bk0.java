// Stand-in for the Google Mobile Ads SDK's shaded seek search result (its shrunk name Bk0), which no registry serves
// under this name: the time and byte position to narrow the search to, and the kind of result (0 found, -1 the
// target is earlier, -2 it is later, -3 nothing in range: d).
package com.google.android.gms.internal.ads;

public class Bk0 {
    public static final Bk0 d = new Bk0(-9223372036854775807L, -1L, -3);

    public final long a;
    public final long b;
    public final int c;

    public Bk0(long timestampUs, long bytePosition, int type) {
        this.a = timestampUs;
        this.b = bytePosition;
        this.c = type;
    }
}
