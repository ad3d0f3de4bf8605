/*
 * Wraps one CourseDescription so a course content screen's state can pass through a Parcel; the
 * description is written as a nested Parcelable and read back with this class's class loader.
 */
package app.events4

import android.os.Parcel
import android.os.Parcelable

import org.dalririx.courses_core.domain.entities.CourseDescription

data class ChildCourseContentViewState(
    val courseDescription: CourseDescription
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(courseDescription, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildCourseContentViewState> {
        override fun createFromParcel(parcel: Parcel): ChildCourseContentViewState {
            // The non-null cast throws if readParcelable returns null, so the parcel must hold a
            // description here.
            return ChildCourseContentViewState(
                parcel.readParcelable<CourseDescription>(ChildCourseContentViewState::class.java.classLoader) as CourseDescription
            )
        }

        override fun newArray(size: Int): Array<ChildCourseContentViewState?> {
            return arrayOfNulls(size)
        }
    }
}
