// Stand-in for an internal holder of the Google Mobile Ads SDK's current ad loader (its shrunk name MT), which no
// registry serves under this name: x is the loader it runs, t the registry its loaders' tasks are handed to (j).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class MT {
    public Ku x;
    public final Registry t = new Registry();

    /** Keeps the tasks handed to it. */
    public static class Registry {
        private final List<Runnable> tasks = new ArrayList<>();

        public void j(Runnable task) {
            tasks.add(task);
        }
    }
}
