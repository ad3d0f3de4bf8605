// Stand-in for the Google Mobile Ads SDK's internal listener of an interscroller ad load (its shrunk name qj_2), which
// no registry serves under this name: zzf and a report a failure, t1 the loaded ad.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.AdError;

public interface qj_2 {
    void zzf(AdError error) throws RemoteException;

    void a(String message) throws RemoteException;

    void t1(jj_2 ad) throws RemoteException;
}
