/*
 * Parcels a course project in which every field may be null, including a nested list of content
 * items. The list is written by this class itself as a presence flag and a count, and the creator
 * mirrors that layout. Items are built by calling the item creator directly.
 */
package app.course.model

import android.os.Parcel
import android.os.Parcelable
import user.User2

data class CourseProject(val id: String? = null,
                              val name: String? = null,
                              val coverUrl: String? = null,
                              val user: User2? = null,
                              val contentItems: List<CourseProjectContentItem>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(coverUrl)
        out.writeParcelable(user, flags)
        // A null list writes only 0, while an empty list writes 1 and then 0, so null and empty
        // stay distinct after reading back.
        if (contentItems == null) {
            out.writeInt(0)
        } else {
            // presence marker, then the size, then each item without its own marker
            out.writeInt(1)
            out.writeInt(contentItems.size)
            contentItems.forEach { item -> item.writeToParcel(out, flags) }
        }
    }

    internal class CourseProjectCreator : Parcelable.Creator<CourseProject> {
        override fun createFromParcel(parcel: Parcel): CourseProject {
            // Arguments are read left to right in write order, and any nonzero flag means a count
            // and items follow.
            return CourseProject(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readParcelable(CourseProject::class.java.classLoader), if (0 != parcel.readInt()) {
                val size = parcel.readInt()
                val items = ArrayList<CourseProjectContentItem>(size)
                // Items were written with writeToParcel, not writeParcelable, so no class name
                // precedes them and the item creator must read them directly.
                repeat(size) { items.add(CourseProjectContentItem.CREATOR.createFromParcel(parcel)) }
                items
            } else null
            )
        }

        override fun newArray(size: Int): Array<CourseProject?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CourseProject> = CourseProjectCreator()
    }
}
