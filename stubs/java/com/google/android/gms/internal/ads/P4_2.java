// Stand-in for an internal interface of the Google Mobile Ads SDK (its shrunk name P4_2), which no registry serves under
// this name: one pass over a state (R4_2) held by the implementation, given two byte buffers.
package com.google.android.gms.internal.ads;

public interface P4_2 {
    void a(byte[] input, byte[] output);
}
