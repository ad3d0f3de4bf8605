// Stand-in for an internal callback interface of the Google Mobile Ads SDK (its shrunk name tj), which no registry
// serves under this name: how a mediation ad load is reported across the SDK's binder (hence RemoteException):
// zzg on success, zzf with the error, or a with a message.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

public interface tj {
    void zzg() throws RemoteException;

    void zzf(AdError error) throws RemoteException;

    void a(String message) throws RemoteException;
}
