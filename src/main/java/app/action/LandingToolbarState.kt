/*
 * Parcels the toolbar state: a course, a title alpha, a wishlist flag stored as 1 or 0, and a view
 * mode, in that order; the companion creator reads the same sequence back, so any reordering must
 * change both sides together.
 */
package app.action

import android.os.Parcel
import android.os.Parcelable
import org.dalririx.courses_core.domain.entities.Course

data class LandingToolbarState @JvmOverloads constructor(
    val course: Course,
    val titleAlpha: Float,
    val isAddToWishListEnabled: Boolean,
    val viewMode: ViewMode
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(course, flags)
        dest.writeFloat(titleAlpha)
        dest.writeInt(if (isAddToWishListEnabled) 1 else 0)
        dest.writeParcelable(viewMode, flags)
    }

    /**
     * Logs show the name LandingCourseToolbarViewState rather than this class name.
     */
    override fun toString(): String =
        "LandingCourseToolbarViewState(course=$course, titleAlpha=$titleAlpha, isAddToWishListEnabled=$isAddToWishListEnabled, viewMode=$viewMode)"

    /**
     * As a companion named CREATOR, it becomes the static CREATOR field that Parcel looks for.
     */
    companion object CREATOR : Parcelable.Creator<LandingToolbarState> {

        override fun createFromParcel(parcel: Parcel): LandingToolbarState {
            return LandingToolbarState(
                parcel.readParcelable<Course>(LandingToolbarState::class.java.classLoader)!!,
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readParcelable<ViewMode>(LandingToolbarState::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<LandingToolbarState?> = arrayOfNulls(size)
    }
}
