/*
 * Parcelable value holding a course count; writeToParcel stores the count as a single int, and
 * CREATOR rebuilds an equal instance by reading that int back.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable

/**
 * Implements Parcelable directly rather than extending ElveMexHeaderState.
 */
data class ElveMexHeaderInfoCoursesCountViewState(val coursesCount: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeInt(coursesCount)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ElveMexHeaderInfoCoursesCountViewState> {
            // The one int read here mirrors the single write, so any count, including zero or
            // negative, round-trips unchanged.
            override fun createFromParcel(parcel: Parcel): ElveMexHeaderInfoCoursesCountViewState =
                ElveMexHeaderInfoCoursesCountViewState(parcel.readInt())

            override fun newArray(size: Int): Array<ElveMexHeaderInfoCoursesCountViewState?> = arrayOfNulls(size)
        }
    }
}
