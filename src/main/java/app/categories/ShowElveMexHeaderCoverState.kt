/*
 * Header state showing only a cover string, parceled as a single string.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable

data class ShowElveMexHeaderCoverState(val cover: String) : ElveMexHeaderState() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(cover)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ShowElveMexHeaderCoverState> {
            override fun createFromParcel(parcel: Parcel): ShowElveMexHeaderCoverState =
                ShowElveMexHeaderCoverState(parcel.readString()!!)

            override fun newArray(size: Int): Array<ShowElveMexHeaderCoverState?> = arrayOfNulls(size)
        }
    }
}
