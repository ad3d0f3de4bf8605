/*
 * Singleton under DiscoverActionBase, parcelled as one int 1. createFromParcel reads and drops
 * that int and returns this same object, which keeps identity comparisons valid after the state is
 * restored.
 */
package app.discover.state

import android.os.Parcel
import android.os.Parcelable

object DiscoverRetrySignal : DiscoverActionBase(){
    @JvmField
    val CREATOR = object : Parcelable.Creator<DiscoverRetrySignal> {
        override fun createFromParcel(parcel: Parcel): DiscoverRetrySignal {
            parcel.readInt()
            return DiscoverRetrySignal
        }

        override fun newArray(size: Int): Array<DiscoverRetrySignal?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int){
        dest.writeInt(1)
    }
}
