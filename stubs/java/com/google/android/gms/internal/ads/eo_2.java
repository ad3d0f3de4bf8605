// Stand-in for the Google Mobile Ads SDK's internal executors (its shrunk name eo_2), which no registry serves under
// this name: e runs tasks one after another on a background thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class eo_2 {
    public static final Executor e = Executors.newSingleThreadExecutor();

    private eo_2() {
    }
}
