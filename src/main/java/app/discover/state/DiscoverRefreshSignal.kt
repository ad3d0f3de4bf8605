/*
 * Singleton DiscoverSignalBase case whose parcel form is the placeholder int 1. The creator
 * consumes that int and ignores it, then returns this object itself, so one instance exists across
 * save and restore.
 */
package app.discover.state

import android.os.Parcel
import android.os.Parcelable

object DiscoverRefreshSignal : DiscoverSignalBase(){
    @JvmField
    val CREATOR = object : Parcelable.Creator<DiscoverRefreshSignal> {
        override fun createFromParcel(parcel: Parcel): DiscoverRefreshSignal {
            parcel.readInt()
            return DiscoverRefreshSignal
        }

        override fun newArray(size: Int): Array<DiscoverRefreshSignal?> {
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
