/*
 * Parcelable flag for whether the user is authenticated. It is stored as one int: it is written as
 * 1 or 0, and any nonzero int reads back as true. It does not extend ProjectViewState.
 */
package app.projectview.model

import android.os.Parcel
import android.os.Parcelable

data class ProjectViewAuthenticatedState(val isUserAuthenticated: Boolean): Parcelable {
    class ParcelCreator: Parcelable.Creator<ProjectViewAuthenticatedState> {
        /**
         * Reads exactly the one int that writeToParcel writes, so the parcel position stays
         * aligned.
         */
        override fun createFromParcel(parcel: Parcel) = ProjectViewAuthenticatedState(parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<ProjectViewAuthenticatedState>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (isUserAuthenticated) 1 else 0)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProjectViewAuthenticatedState> = ParcelCreator()
    }
}
