/*
 * Carries a teacher and their bio texts between Android components as a Parcelable. The read order
 * in CREATOR.createFromParcel must match the write order in writeToParcel, because a Parcel is
 * read back by position: teacher, description, role, cover URL.
 */
package app.course.projects

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Teacher

data class TeacherBioParams(
    val teacher: Teacher?,
    val teacherDescriptionMd: String,
    val teacherRole: String,
    val teacherCoverUrl: String,
) : Parcelable {

    /** The teacher's role, shown as the bio's title. */
    val title: String get() = teacherRole

    /** The teacher's cover image, the bio's second line. */
    val subtitle: String get() = teacherCoverUrl

    /** The teacher's description, in Markdown. */
    val description: String get() = teacherDescriptionMd

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(teacher, flags)

        out.writeString(teacherDescriptionMd)

        out.writeString(teacherRole)

        out.writeString(teacherCoverUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeacherBioParams> {

            // The !! reads rely on writeToParcel having written three non-null strings, which
            // holds because those properties are non-null String.
            override fun createFromParcel(parcel: Parcel): TeacherBioParams =
                TeacherBioParams(
                    teacher = parcel.readParcelable(TeacherBioParams::class.java.classLoader),
                    teacherDescriptionMd = parcel.readString()!!,
                    teacherRole = parcel.readString()!!,
                    teacherCoverUrl = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<TeacherBioParams?> =
                arrayOfNulls(size)
        }
    }
}
