package app.slider

import org.dalririx.courses_core.domain.entities.Course

import android.os.Parcel
import android.os.Parcelable

data class CourseSliderViewItem(
    val id: Int = 0,
    val title: String = "",
    val teacherName: String = "",
    val loggedHomeCoverUrl: String = "",
    val startsAt: Int? = null,
    val colorPlaceHolder: String = ""
) : SliderViewItem() {

    @Suppress("DEPRECATION")
    class CourseItemCreator : Parcelable.Creator<CourseSliderViewItem> {
        /**
         * Reads must follow writeToParcel's order exactly. A leading 0 means startsAt was null and
         * no value follows. For example, 42 is stored as 1 then 42.
         */
        override fun createFromParcel(parcel: Parcel) =
            CourseSliderViewItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<CourseSliderViewItem>(size)
    }

    companion object : (Course) -> CourseSliderViewItem {
        /**
         * The slider card of a course, as the course mapper makes it: missing texts are empty, and
         * the course's cover stands in for a missing home cover.
         */
        override fun invoke(course: Course) = mapper.course.CourseMappers.CourseMapper(course)

        /**
         * Android looks up a public static CREATOR field when unparcelling.
         */
        @JvmField
        val CREATOR = CourseItemCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(teacherName)
        parcel.writeString(loggedHomeCoverUrl)
        // presence flag, followed by the value when present
        startsAt?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(colorPlaceHolder)
    }
}
