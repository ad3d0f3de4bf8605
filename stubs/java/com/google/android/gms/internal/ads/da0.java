// Stand-in for an internal wire-format helper of the Google Mobile Ads SDK (its shrunk name da0), which no registry
// serves under this name: c gives the number of bytes a field's tag takes in the protocol-buffer wire format (the
// field number shifted past the three wire-type bits, written as a varint).
package com.google.android.gms.internal.ads;

public final class da0 {
    private da0() {
    }

    public static int c(int fieldNumber) {
        int tag = fieldNumber << 3;
        int size = 1;
        while ((tag & ~0x7F) != 0) {
            tag >>>= 7;
            size++;
        }
        return size;
    }
}
