/*
 * App-link event with its link string, sent through a Parcel by writing appLink alone. The
 * @JvmField companion CREATOR is seen as a static field and rebuilds a new instance from that one
 * string.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable

data class ShouldIgnoreAppLink(val appLink: String) : AppLinkEvent() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ShouldIgnoreAppLinkCreator : Parcelable.Creator<ShouldIgnoreAppLink?> {
        override fun createFromParcel(parcel: Parcel): ShouldIgnoreAppLink? {
            return ShouldIgnoreAppLink(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShouldIgnoreAppLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShouldIgnoreAppLink?> = ShouldIgnoreAppLinkCreator()
    }
}
