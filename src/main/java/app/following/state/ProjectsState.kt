/*
 * Parcelable holder for an ordered list of Labeled items, written as a size prefix and then each
 * item, and read back in that order into a new list.
 */
package app.following.state

import android.os.Parcel
import android.os.Parcelable
import app.paging.Labeled

data class ProjectsState(val listOfProjects: List<Labeled>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size goes first so the creator knows how many items follow; it reads exactly that many.
        dest.writeInt(listOfProjects.size)
        for (item in listOfProjects) {
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ProjectsStateCreator()
    }

    class ProjectsStateCreator : Parcelable.Creator<ProjectsState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): ProjectsState {
            val size = source.readInt()
            // Presized to the stored count so reading never grows the list.
            val list = ArrayList<Labeled?>(size)
            for (i in 0 until size) {
                // Each item's concrete class is resolved with this class's class loader.
                list.add(source.readParcelable(ProjectsState::class.java.classLoader))
            }
            return ProjectsState(list as List<Labeled>)
        }

        override fun newArray(size: Int) = arrayOfNulls<ProjectsState>(size)
    }
}
