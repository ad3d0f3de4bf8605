package app.discover.state

import android.os.Parcel
import android.os.Parcelable

/** The Discover screen shows its search filters; the toolbar hides search meanwhile. */
object DiscoverFilterAction : DiscoverActionBase() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DiscoverFilterAction> {
        override fun createFromParcel(parcel: Parcel): DiscoverFilterAction {
            // Reads back the filler int and returns the one instance.
            parcel.readInt()
            return DiscoverFilterAction
        }

        override fun newArray(size: Int): Array<DiscoverFilterAction?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
