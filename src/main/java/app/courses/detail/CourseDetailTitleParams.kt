/*
 * Moves a title, its tags and the view mode across a Parcel. Tags are written as a count followed
 * by each tag, so CREATOR knows how many to read back before the title.
 */
package app.courses.detail

import android.os.Parcel
import android.os.Parcelable
import app.action.ViewMode
import app.tag.Tag

data class CourseDetailTitleParams(
        val tags: List<Tag>,
        val title: String,
        val viewMode: ViewMode
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Size first, then each tag
        out.writeInt(tags.size)
        tags.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeString(title)
        out.writeParcelable(viewMode, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseDetailTitleParams> = object : Parcelable.Creator<CourseDetailTitleParams> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CourseDetailTitleParams {
                // The count bounds the loop. For example, a size of 2 reads exactly two tags, and
                // the next read then gets the title string.
                val size = parcel.readInt()
                val list = ArrayList<Tag?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable<Tag>(CourseDetailTitleParams::class.java.classLoader))
                }
                // The list is built as nullable because readParcelable can return null. The cast
                // accepts it as List<Tag> without checking the entries.
                return CourseDetailTitleParams(list as List<Tag>,
                        parcel.readString()!!,
                        parcel.readParcelable<ViewMode>(CourseDetailTitleParams::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<CourseDetailTitleParams?> {
                return arrayOfNulls(size)
            }

        }
    }
}
