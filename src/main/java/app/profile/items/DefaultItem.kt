/*
 * Singleton Labeled row that also parcels as one marker int, restoring to this same instance.
 */
package app.profile.items

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

object DefaultItem : Labeled, Parcelable {
    /**
     * Returns R.id.viewHolderDefault, which ViewHolderFactory routes to ItemViewHolderFactory.
     */
    override val id get() = R.id.viewHolderDefault
    override val title get() = "DEFAULT"

    /**
     * The stable id is this singleton's hashCode, so it stays constant within one process run.
     */
    override fun stableId() = hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    @JvmField
    val CREATOR = DefaultItemCreator()

    class DefaultItemCreator : Parcelable.Creator<DefaultItem> {
        override fun createFromParcel(source: Parcel) = DefaultItem.also { source.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<DefaultItem>(size)
    }
}
