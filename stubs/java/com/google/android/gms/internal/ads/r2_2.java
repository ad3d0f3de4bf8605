// Stand-in for the Google Mobile Ads SDK's shaded program-stream reader (its shrunk name r2_2), which no registry
// serves under this name: a reads the system clock reference of the MPEG program-stream pack header that starts at
// the read position (just after its start code), in 90 kHz ticks, without moving; no time when the bytes are too
// few or the header's marker bits are wrong.
package com.google.android.gms.internal.ads;

public final class r2_2 {
    /** No time. */
    public static final long NONE = -9223372036854775807L;

    private r2_2() {
    }

    public static long a(jK scratch) {
        if (scratch.g() < 6) {
            return NONE;
        }
        int p = scratch.b;
        byte[] h = scratch.a;
        // The pack header starts with the bits 01, and bits 2 of bytes 0, 2 and 4 and bit 0 of byte 5 are markers.
        boolean markers = (h[p] & 0xC4) == 0x44 && (h[p + 2] & 0x04) == 0x04 && (h[p + 4] & 0x04) == 0x04
                && (h[p + 5] & 0x01) == 0x01;
        if (!markers) {
            return NONE;
        }
        // The 33-bit clock: 3 bits, then 15 bits, then 15 bits, each group split around a marker bit.
        long high = (h[p] & 0x38L) >> 3;
        long middle = ((h[p] & 0x03L) << 13) | ((h[p + 1] & 0xFFL) << 5) | ((h[p + 2] & 0xF8L) >> 3);
        long low = ((h[p + 2] & 0x03L) << 13) | ((h[p + 3] & 0xFFL) << 5) | ((h[p + 4] & 0xF8L) >> 3);
        return (high << 30) | (middle << 15) | low;
    }
}
