// Stand-in for an internal class of the Google Mobile Ads SDK (its shrunk name ZK), which no registry serves under
// this name: an ad response event, with its time, the adapter's response info, the response id and its type.
package com.google.android.gms.internal.ads;

public class ZK {
    public final long timestamp;
    public final String adapterResponseInfo;
    public final String responseId;
    public final int type;

    public ZK(long timestamp, String adapterResponseInfo, String responseId, int type) {
        this.timestamp = timestamp;
        this.adapterResponseInfo = adapterResponseInfo;
        this.responseId = responseId;
        this.type = type;
    }
}
