// Stand-in for an internal listener interface of the Google Mobile Ads SDK (its shrunk name tY), which no registry
// serves under this name: it hears an ad response's id, with the event when one goes along.
package com.google.android.gms.internal.ads;

public interface tY {
    void a(String responseId, ZK event);
}
