/*
 * App-link event that carries its link string through a Parcel. writeToParcel writes appLink, and
 * the companion CREATOR, made a static field by @JvmField as Android's Parcelable lookup expects,
 * reads that string back into a new instance.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable

data class ShouldHandleAppLink(val appLink: String) : AppLinkEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ShouldHandleAppLinkCreator : Parcelable.Creator<ShouldHandleAppLink?> {
        override fun createFromParcel(parcel: Parcel): ShouldHandleAppLink? {
            return ShouldHandleAppLink(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShouldHandleAppLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShouldHandleAppLink?> = ShouldHandleAppLinkCreator()
    }
}
