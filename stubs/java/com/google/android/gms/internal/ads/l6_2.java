// Stand-in for the Google Mobile Ads SDK's shaded parcel helper (its shrunk name l6_2), which no registry serves
// under this name: b marks a binder reply as finished without an exception.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class l6_2 {
    private l6_2() {
    }

    public static void b(Parcel reply) {
        reply.writeNoException();
    }
}
