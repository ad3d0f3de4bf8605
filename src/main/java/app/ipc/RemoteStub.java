/*
 * A Binder-side dispatcher. onTransact checks the interface token for application codes and casts
 * itself to RemoteService.Stub. For code 1 it reads an optional Bundle, passes it to handleBundle
 * and writes the result back. Other codes that the base Binder does not handle return false.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.remote.RemoteService;

public class RemoteStub extends Binder implements IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Códigos acima 0x00FFFFFF delegam ao Binder base para gerenciamento interno
        if (code <= 0xFFFFFF) {
            data.enforceInterface(this.getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        RemoteService impl = (RemoteService.Stub) this;
        if (code == 1) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            int version = ParcelHelper.marker;
            // The leading int is a presence flag: 0 means a null Bundle, any other value means a
            // Bundle follows and is built with Bundle.CREATOR.
            Bundle bundleGet = impl.handleBundle((Bundle) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data)));
            reply.writeNoException();
            // Mirrors the input format: 0 for null, or 1 followed by the Bundle, so the caller
            // reads the reply the same way.
            if (bundleGet == null) {
                reply.writeInt(0);
            } else {
                reply.writeInt(1);
                bundleGet.writeToParcel(reply, 1);
            }
            return true;
        }
        return false;
    }
}
