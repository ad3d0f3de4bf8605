package adapters

import android.os.IBinder
import android.os.IInterface

/**
 * A remote adapter reached through a binder (see CallbackHelper.readAdapterFromParcel).
 */
interface Adapter : IInterface {
    object Factory {
        /** Wraps [binder], the remote side this adapter talks to. */
        @JvmStatic
        fun fromBinder(binder: IBinder?): Adapter = object : Adapter {
            override fun asBinder(): IBinder? = binder
        }
    }
}
