// Stand-in for the Google Mobile Ads SDK's shaded extractor input (its shrunk name Gk0), which no registry serves
// under this name: media bytes being read, with the read position (d) and the whole length (c).
package com.google.android.gms.internal.ads;

public class Gk0 {
    private final byte[] data;
    public long d;
    public final long c;

    public Gk0(byte[] data, long position) {
        this.data = data;
        this.d = position;
        this.c = data.length;
    }

    /**
     * Copies length bytes from the read position into target at offset, without moving the position. When fewer
     * are left, copies what there is and answers false if allowEndOfInput, else fails.
     */
    public boolean f(byte[] target, int offset, int length, boolean allowEndOfInput) {
        long left = c - d;
        if (left < length && !allowEndOfInput) {
            throw new IndexOutOfBoundsException("only " + left + " bytes left");
        }
        int count = (int) Math.min(left, length);
        System.arraycopy(data, (int) d, target, offset, count);
        return count == length;
    }
}
