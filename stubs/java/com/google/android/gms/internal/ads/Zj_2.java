// Stand-in for an internal interface of the Google Mobile Ads SDK (its shrunk name Zj_2), which no registry serves
// under this name: it marks a callback of a JavaScript engine session request; no member of it is called.
package com.google.android.gms.internal.ads;

public interface Zj_2 {
}
