/*
 * Parcelable singleton subclass of PlusViewStateBase; parceling writes only one int.
 */
package app.purchase6

import android.os.Parcel
import android.os.Parcelable

object PlusViewStateEmpty : PlusViewStateBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<PlusViewStateEmpty> {
        override fun newArray(size: Int) = arrayOfNulls<PlusViewStateEmpty>(size)
        // Unparceling consumes that int and returns the existing object, never a new one.
        override fun createFromParcel(source: Parcel) = PlusViewStateEmpty.apply { source.readInt() }
    }
}
