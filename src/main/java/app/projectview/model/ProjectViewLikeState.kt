/*
 * Parcelable flag for whether the user has voted. It is stored as one int: true is written as 1
 * and false as 0, and any nonzero value reads back as true.
 */
package app.projectview.model

import android.os.Parcel
import android.os.Parcelable

data class ProjectViewLikeState(val votedByUser: Boolean): Parcelable {
    class ParcelCreator: Parcelable.Creator<ProjectViewLikeState> {
        override fun createFromParcel(parcel: Parcel) = ProjectViewLikeState(parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<ProjectViewLikeState>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (votedByUser) 1 else 0)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProjectViewLikeState> = ParcelCreator()
    }
}
