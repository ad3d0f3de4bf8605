// Stand-in for an internal class of Google Play Billing (its shrunk name N_2: the byte string of the protocol-buffer
// runtime the billing library carries), which no registry serves under this name: an unchangeable run of bytes,
// e() its length and a(i) the byte at index i.
package com.google.android.gms.internal.play_billing;

public class N_2 {
    private final byte[] bytes;

    public N_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int e() {
        return bytes.length;
    }

    public byte a(int index) {
        return bytes[index];
    }
}
