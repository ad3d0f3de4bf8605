/*
 * Holds the course and view mode behind the purchase button and parcels them, writing course then
 * view mode; the creator must read them back in that same order.
 */
package app.action

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Course

data class CoursePurchaseButtonState @JvmOverloads constructor(
    val course: Course,
    val viewMode: ViewMode
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(course, flags)
        dest.writeParcelable(viewMode, flags)
    }

    /**
     * Logs show the name LandingCoursePurchaseButtonViewState, not this class name.
     */
    override fun toString(): String =
        "LandingCoursePurchaseButtonViewState(course=$course, viewMode=$viewMode)"

    /**
     * Naming the companion CREATOR yields the static CREATOR field that Android's Parcel lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<CoursePurchaseButtonState> {

        override fun createFromParcel(parcel: Parcel): CoursePurchaseButtonState {
            return CoursePurchaseButtonState(
                parcel.readParcelable<Course>(CoursePurchaseButtonState::class.java.classLoader)!!,
                parcel.readParcelable<ViewMode>(CoursePurchaseButtonState::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CoursePurchaseButtonState?> = arrayOfNulls(size)
    }
}
