// Stand-in for the Google Mobile Ads SDK's shaded parsable byte array (its shrunk name jK), which no registry serves
// under this name: bytes (a) read from a position (b) up to a limit (c).
package com.google.android.gms.internal.ads;

public class jK {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    /** Makes room for limit bytes and reads from the start again. */
    public void b(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        b = 0;
        c = limit;
    }

    /** Reads data from the start again, up to limit. */
    public void c(int limit, byte[] data) {
        a = data;
        b = 0;
        c = limit;
    }

    /** Moves the read position to position. */
    public void e(int position) {
        b = position;
    }

    /** Skips count bytes. */
    public void f(int count) {
        b += count;
    }

    /** The bytes left to read. */
    public int g() {
        return c - b;
    }

    /** Reads one byte, unsigned. */
    public int m() {
        return a[b++] & 0xFF;
    }

    /** Reads two bytes, big-endian and unsigned. */
    public int p() {
        int high = m();
        return (high << 8) | m();
    }
}
