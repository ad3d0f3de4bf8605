// Stand-in for an internal request logger of the Google Mobile Ads SDK (its shrunk name tZ), which no registry serves
// under this name: c records a request that ended well, d one that failed, each with its code and duration.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class tZ {
    private final List<String> entries = new ArrayList<>();

    public void c(int code, long elapsedMillis) {
        entries.add(code + " ok " + elapsedMillis + "ms");
    }

    public void d(int code, long elapsedMillis, Object request, Object response, String message) {
        entries.add(code + " failed " + elapsedMillis + "ms: " + message);
    }
}
