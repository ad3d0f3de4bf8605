/*
 * Wraps a list of teacher entries as a Parcelable by writing the list size and then each entry's
 * fields, and rebuilds it by reading the size and then that many entries. The read path must
 * mirror the write path exactly. Entries are neither tagged nor written through writeParcelable;
 * each one is rebuilt directly by SpecializationTeachersInfo's creator.
 */
package app.course.teachers

import android.os.Parcel
import android.os.Parcelable

data class CourseTeachersScreenParams(val teacherInfoList: List<SpecializationTeachersInfo>) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseTeachersScreenParams> =
            object : Parcelable.Creator<CourseTeachersScreenParams> {
                override fun createFromParcel(source: Parcel): CourseTeachersScreenParams {
                    val size = source.readInt()
                    val teacherInfoList = ArrayList<SpecializationTeachersInfo>(size)
                    for (i in 0 until size) {
                        // No class name precedes an entry, so the bytes must come from
                        // SpecializationTeachersInfo.writeToParcel as called in writeToParcel
                        // below.
                        teacherInfoList.add(SpecializationTeachersInfo.CREATOR.createFromParcel(source))
                    }
                    return CourseTeachersScreenParams(teacherInfoList)
                }

                override fun newArray(size: Int): Array<CourseTeachersScreenParams?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(teacherInfoList.size)
        for (teacherInfo in teacherInfoList) {
            teacherInfo.writeToParcel(this, flags)
        }
    }
}
