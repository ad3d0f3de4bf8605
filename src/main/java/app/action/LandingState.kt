/*
 * Models the landing screen as either Empty or a Success carrying course, teacher and display
 * flags, and makes both parcelable. Success writes its fields in a fixed sequence: nested info
 * objects go inline through their own writeToParcel and come back through their CREATORs, while
 * the teacher list and view mode go through writeParcelable. SuccessCreator must mirror that
 * sequence exactly, because a Parcel holds no field names and one skipped or reordered read shifts
 * every later value.
 */
package app.action

import android.os.Parcel
import android.os.Parcelable
import app.course.landing.HeadingTitleInfo
import app.course.landing.CREATOR
import app.course.landing.LandingCourseInfo
import app.course.landing.TeacherInfo
import app.course.teachers.SpecializationTeachersInfo

sealed class LandingState : Parcelable {

    object Empty : LandingState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Empty> = EmptyCreator

        override fun describeContents(): Int = 0

        /**
         * Writes a marker int of 1 that EmptyCreator reads and discards.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object EmptyCreator : Parcelable.Creator<Empty> {
            override fun createFromParcel(source: Parcel): Empty {
                source.readInt()
                // Returns the singleton instead of a new object, so Empty stays one instance
                // across parcelling.
                return Empty
            }

            override fun newArray(size: Int): Array<Empty?> = arrayOfNulls(size)
        }
    }

    abstract override fun describeContents(): Int

    abstract override fun writeToParcel(dest: Parcel, flags: Int)
    data class Success @JvmOverloads constructor(
        val courseReleased: Boolean,
        val courseReleasedDateFormatted: String,
        val userHasAccessToCourse: Boolean,
        val headingTitleInfo: HeadingTitleInfo,
        val landingCourseInfo: LandingCourseInfo,
        val teacherInfo: TeacherInfo,
        val shouldShowMultipleTeachers: Boolean,
        val specializationTeachersInfo: List<SpecializationTeachersInfo>,
        val viewMode: ViewMode,
        val shouldPlayVideo: Boolean,
        val isFreeForPlus: Boolean
    ) : LandingState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (courseReleased) 1 else 0)
            dest.writeString(courseReleasedDateFormatted)
            dest.writeInt(if (userHasAccessToCourse) 1 else 0)
            // Nested objects are written inline with no class name, so the reader must call each
            // type's own CREATOR in this exact order.
            headingTitleInfo.writeToParcel(dest, flags)
            landingCourseInfo.writeToParcel(dest, flags)
            teacherInfo.writeToParcel(dest, flags)
            dest.writeInt(if (shouldShowMultipleTeachers) 1 else 0)
            // The list is written as its size followed by its items
            dest.writeInt(specializationTeachersInfo.size)
            // writeParcelable also records each item's class name, so readParcelable with
            // Success's class loader can find the concrete creator.
            specializationTeachersInfo.forEach { dest.writeParcelable(it, flags) }
            dest.writeParcelable(viewMode, flags)
            dest.writeInt(if (shouldPlayVideo) 1 else 0)
            dest.writeInt(if (isFreeForPlus) 1 else 0)
        }

        class SuccessCreator : Parcelable.Creator<Success> {
            override fun createFromParcel(source: Parcel): Success {
                // Each boolean comes back as true for any nonzero int, matching the 1 or 0 written
                // above.
                return Success(
                    courseReleased = source.readInt() != 0,
                    courseReleasedDateFormatted = source.readString()!!,
                    userHasAccessToCourse = source.readInt() != 0,
                    headingTitleInfo = HeadingTitleInfo.CREATOR.createFromParcel(source),
                    landingCourseInfo = LandingCourseInfo.CREATOR.createFromParcel(source),
                    teacherInfo = TeacherInfo.CREATOR.createFromParcel(source),
                    shouldShowMultipleTeachers = source.readInt() != 0,
                    specializationTeachersInfo = run {
                        // Example: a parcel holding 2 followed by two items yields a list of two,
                        // presized to capacity 2; a count of 0 reads nothing and gives an empty
                        // list.
                        val count = source.readInt()
                        val teachers = ArrayList<SpecializationTeachersInfo>(count)
                        var index = 0
                        while (index != count) {
                            // The !! throws if an item was written as null.
                            teachers.add(source.readParcelable<SpecializationTeachersInfo>(Success::class.java.classLoader)!!)
                            index++
                        }
                        teachers
                    },
                    viewMode = source.readParcelable<ViewMode>(Success::class.java.classLoader)!!,
                    shouldPlayVideo = source.readInt() != 0,
                    isFreeForPlus = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }

        // The @JvmField companion property gives Success the static CREATOR field Android
        // requires.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = SuccessCreator()
        }
    }
}
