/*
 * Parcelable singleton written as one placeholder int. The creator reads and discards that int and
 * returns the same object, so reference equality still holds after a parcel round trip.
 */
package app.discover.state

import android.os.Parcel
import android.os.Parcelable

object DiscoverBackSignal : DiscoverActionBase(){
    @JvmField
    val CREATOR = object : Parcelable.Creator<DiscoverBackSignal> {
        override fun createFromParcel(parcel: Parcel): DiscoverBackSignal {
            parcel.readInt()
            return DiscoverBackSignal
        }

        override fun newArray(size: Int): Array<DiscoverBackSignal?> {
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
