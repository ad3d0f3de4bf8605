/*
 * Parcelable singleton under DiscoverSignalBase, written as a single int 1. createFromParcel reads
 * that int, ignores it, and returns this same instance, so reference checks still match after
 * unparcelling.
 */
package app.discover.state

import android.os.Parcel
import android.os.Parcelable

object DiscoverOpenSignal : DiscoverSignalBase(){
    @JvmField
    val CREATOR = object : Parcelable.Creator<DiscoverOpenSignal> {
        override fun createFromParcel(parcel: Parcel): DiscoverOpenSignal {
            parcel.readInt()
            return DiscoverOpenSignal
        }

        override fun newArray(size: Int): Array<DiscoverOpenSignal?> {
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
