/*
 * Parcelable wrapper for an ordered list of Labeled rows, written as a count followed by each row
 * as a Parcelable and rebuilt in the same order.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class ProfileCoursesViewState(val content: List<Labeled>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many rows follow; an empty list writes just
        // 0 and restores as an empty list.
        dest.writeInt(content.size)
        for (item in content) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ProfileCoursesViewStateCreator()
    }

    class ProfileCoursesViewStateCreator : Parcelable.Creator<ProfileCoursesViewState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): ProfileCoursesViewState {
            val size = source.readInt()
            // Presized to the stored count so the list does not grow while reading.
            val list = ArrayList<Labeled?>(size)
            for (i in 0 until size) {
                // Each row's concrete class is resolved with this class's class loader, so it must
                // be loadable from there.
                list.add(source.readParcelable(ProfileCoursesViewState::class.java.classLoader))
            }
            return ProfileCoursesViewState(list as List<Labeled>)
        }

        override fun newArray(size: Int) = arrayOfNulls<ProfileCoursesViewState>(size)
    }
}
