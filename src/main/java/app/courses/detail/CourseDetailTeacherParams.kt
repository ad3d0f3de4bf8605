/*
 * Packs an optional teacher, its role text, a teacher count and the view mode into a Parcel and
 * back. CREATOR reads the fields in the order writeToParcel wrote them.
 */
package app.courses.detail

import android.os.Parcel
import android.os.Parcelable
import app.action.ViewMode
import org.dalririx.courses_core.domain.entities.Teacher

data class CourseDetailTeacherParams(
        val teacher: Teacher?,
        val teacherRole: String,
        val teachersCount: Int,
        val viewMode: ViewMode
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null teacher is written as a null parcelable marker, so it comes back as null.
        out.writeParcelable(teacher, flags)
        out.writeString(teacherRole)
        out.writeInt(teachersCount)
        out.writeParcelable(viewMode, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseDetailTeacherParams> = object : Parcelable.Creator<CourseDetailTeacherParams> {
            override fun createFromParcel(parcel: Parcel): CourseDetailTeacherParams {
                // Teacher is read without !! because the property allows null. The role and view
                // mode must be present or the read throws.
                return CourseDetailTeacherParams(parcel.readParcelable<Teacher>(CourseDetailTeacherParams::class.java.classLoader),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readParcelable<ViewMode>(CourseDetailTeacherParams::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<CourseDetailTeacherParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
