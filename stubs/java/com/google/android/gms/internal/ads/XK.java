// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name XK), which no registry serves under
// this name: the queue of ad response events (ZK) that the SDK would report; b adds one.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class XK {
    public final List<ZK> events = new ArrayList<>();

    public void b(ZK event) {
        events.add(event);
    }
}
