/*
 * The empty-images state crosses a Parcel as one int, and unparcelling yields the same single
 * instance.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

/** The images loaded, but there are none to show. */
object CopyrightEmptyViewState : CopyrightViewState() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents() = 0

    @JvmField
    val CREATOR = object : Parcelable.Creator<CopyrightEmptyViewState> {
        override fun createFromParcel(source: Parcel): CopyrightEmptyViewState {
            // Consumes the int that writeToParcel wrote, keeping the parcel position in step; its
            // value is ignored.
            source.readInt()
            return CopyrightEmptyViewState
        }

        override fun newArray(size: Int) = arrayOfNulls<CopyrightEmptyViewState>(size)
    }
}
