// Stand-in for an internal callback interface of the Google Mobile Ads SDK (its shrunk name ko_2), which no registry
// serves under this name: it is handed the value an asynchronous step produced.
package com.google.android.gms.internal.ads;

public interface ko_2<T> {
    void zza_3(T value);
}
