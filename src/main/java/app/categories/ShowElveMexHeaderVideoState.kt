package app.categories

import android.os.Parcel
import android.os.Parcelable

/**
 * Header state with both a cover and a video string, parceled as two strings in that order.
 */
data class ShowElveMexHeaderVideoState(
    val cover: String,
    val video: String
) : ElveMexHeaderState() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover)
        dest.writeString(video)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ShowElveMexHeaderVideoState> {
            override fun createFromParcel(parcel: Parcel): ShowElveMexHeaderVideoState =
                ShowElveMexHeaderVideoState(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<ShowElveMexHeaderVideoState?> = arrayOfNulls(size)
        }
    }
}
