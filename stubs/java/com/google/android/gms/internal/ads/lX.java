// Stand-in for an internal ad loader of the Google Mobile Ads SDK (its shrunk name lX), which no registry serves
// under this name: its load state (f) holds the listener (c) that is told how each request (eX) ended.
package com.google.android.gms.internal.ads;

public class lX {
    public final State f = new State();

    /** The loader's load state: the listener of its requests. */
    public static class State {
        public Listener c;
    }

    /** Told how a request ended: failed with an error (X) or loaded (U). */
    public interface Listener {
        void X(eX request, Throwable error);

        void U(eX request);
    }
}
