/*
 * Error state with a single message string, which is its only parcel field.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable

data class ProjectsErrorState(val message: String) : ProjectsStateBase() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = ProjectsErrorStateCreator()
    }

    class ProjectsErrorStateCreator : Parcelable.Creator<ProjectsErrorState> {
        /**
         * The !! holds for parcels written by writeToParcel, since message is a non-null String.
         */
        override fun createFromParcel(source: Parcel) = ProjectsErrorState(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ProjectsErrorState>(size)
    }
}
