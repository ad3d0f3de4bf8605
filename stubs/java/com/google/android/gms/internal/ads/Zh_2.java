// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name Zh_2), which no registry serves under
// this name: a session request that holds a reference to its JavaScript engine (d); d.e() releases that reference,
// and b() gives the request up, releasing it as well.
package com.google.android.gms.internal.ads;

public class Zh_2 extends lo_2 {
    public final EngineReference d;

    public Zh_2(EngineReference d) {
        this.d = d;
    }

    /** The request failed: no session follows, so the engine reference is released. */
    public void b() {
        d.e();
    }

    /** A counted reference to the engine: each holder releases it once. */
    public static class EngineReference {
        private int holders = 1;

        public void e() {
            if (holders > 0) {
                holders--;
            }
        }
    }
}
