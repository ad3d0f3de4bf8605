package app.course.item

import android.os.Parcel
import android.os.Parcelable
import app.course.R
import app.paging.Labeled

internal object LoadingItem : Labeled {

    override val id: Int get() = layoutRes

    override fun stableId(): Int = hashCode()

    override val title: String get() = layoutRes.toString()

    override val layoutRes = R.layout.item_loading_card

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LoadingItem> = ItemCreator()

    private class ItemCreator : Parcelable.Creator<LoadingItem> {

        override fun createFromParcel(source: Parcel): LoadingItem {
            // Consumes the int writeToParcel wrote, keeping later reads from the parcel aligned.
            source.readInt()
            return LoadingItem
        }

        override fun newArray(size: Int): Array<LoadingItem?> = arrayOfNulls(size)
    }
}
