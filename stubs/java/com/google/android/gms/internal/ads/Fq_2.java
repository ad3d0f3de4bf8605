// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name Fq_2), which no registry serves under
// this name: an ad's JavaScript engine session. No engine runs here; the session keeps the message handlers
// registered with it (R) and the requests handed to it (G), its ad's settings (a), its ad response (q) and the context
// it runs in.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fq_2 {
    public final Map<String, ig_2> handlers = new HashMap<>();
    public final List<Object[]> requests = new ArrayList<>();
    public final AdSettings settings = new AdSettings();
    public final AdResponse response = new AdResponse();
    public Context context;

    /** Registers [handler] for the engine's messages named [name]. */
    public void R(String name, ig_2 handler) {
        handlers.put(name, handler);
    }

    /** Hands [request] to the engine, to be answered to [listener]. */
    public void G(lV request, oV listener) {
        requests.add(new Object[]{request, listener});
    }

    public AdSettings a() {
        return settings;
    }

    public AdResponse q() {
        return response;
    }

    public Context getContext() {
        return context;
    }

    /** The ad's settings: k0 turns response events on, T lets the K4 flag count. */
    public static class AdSettings {
        public boolean k0;
        public boolean T;
    }

    /** The ad's response: b is the adapter's response info. */
    public static class AdResponse {
        public String b;
    }
}
