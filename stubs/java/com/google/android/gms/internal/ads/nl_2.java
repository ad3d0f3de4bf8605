// Stand-in for an internal client callback of the Google Mobile Ads SDK (its shrunk name nl_2), which no registry
// serves under this name: handed the service's error (a4) or the file it produced (s2).
package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import com.google.android.gms.ads.internal.util.zzaz;

public interface nl_2 {
    void a4(zzaz error) throws RemoteException;

    void s2(ParcelFileDescriptor file) throws RemoteException;
}
