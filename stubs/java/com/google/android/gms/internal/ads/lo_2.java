// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name lo_2), which no registry serves under
// this name: a request for a JavaScript engine session, whose receiver (a) is handed the session once the engine gives one.
package com.google.android.gms.internal.ads;

public class lo_2 {
    public final Receiver a = new Receiver();

    /** Holds the session given to the request. */
    public static class Receiver {
        private Object session;

        public void zzd(Object session) {
            this.session = session;
        }
    }
}
