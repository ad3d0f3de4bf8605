// Stand-in for the Google Mobile Ads SDK's internal mediation listener (its shrunk name wj_2), which no registry serves
// under this name: told that an adapter loaded a native ad (P3) or failed (a with a message, zzf with an error).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import com.google.android.gms.ads.AdError;

public interface wj_2 {
    void a(String message) throws RemoteException;

    void P3(nj_2 ad) throws RemoteException;

    void zzf(AdError error) throws RemoteException;
}
