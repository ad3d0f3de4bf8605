/*
 * Passes a teacher id, an optional role and an optional Teacher through a Parcel, with
 * writeToParcel and the creator sharing one field order.
 */
package app.course.landing

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Teacher

data class TeacherInfo(
    val teacherId: String,
    val teacherRole: String?,
    val teacher: Teacher?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherInfo> = TeacherInfoCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teacherId)
        parcel.writeString(teacherRole)
        // A null teacher is written as null and reads back as null.
        parcel.writeParcelable(teacher, flags)
    }

    class TeacherInfoCreator : Parcelable.Creator<TeacherInfo> {

        /**
         * teacherId is cast to String, so it must not have been written as null; the teacher is
         * loaded with this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): TeacherInfo = TeacherInfo(
            teacherId = parcel.readString() as String,
            teacherRole = parcel.readString(),
            teacher = parcel.readParcelable(TeacherInfo::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<TeacherInfo?> = arrayOfNulls(size)
    }
}
