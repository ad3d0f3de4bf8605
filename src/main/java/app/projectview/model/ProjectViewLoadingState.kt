/*
 * State with no data, parcelled as a single marker int. Unparcelling reads that int, ignores it
 * and returns the shared instance instead of a new object.
 */
package app.projectview.model

import android.os.Parcel
import android.os.Parcelable

class ProjectViewLoadingState: ProjectViewState() {
    companion object {
        class ParcelCreator: Parcelable.Creator<ProjectViewLoadingState> {
            /**
             * The int still has to be consumed so the parcel position matches what writeToParcel
             * wrote.
             */
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { instance }
            override fun newArray(size: Int) = arrayOfNulls<ProjectViewLoadingState>(size)
        }

        @JvmField val CREATOR: Parcelable.Creator<ProjectViewLoadingState> = ParcelCreator()
        val instance = ProjectViewLoadingState()
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
}
