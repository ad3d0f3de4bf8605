// Stand-in for the Google Mobile Ads SDK's shaded program-stream reader helpers (its shrunk name q2_2), which no
// registry serves under this name: d reads the big-endian int at a position without moving.
package com.google.android.gms.internal.ads;

public final class q2_2 {
    private q2_2() {
    }

    public static int d(int position, byte[] data) {
        return ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
    }
}
