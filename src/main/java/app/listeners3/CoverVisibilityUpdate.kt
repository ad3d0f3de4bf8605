/*
 * Applies captured flags to the activity's binding: the first shows or hides the skeleton list,
 * the second shows or hides both cover images together.
 */
package app.listeners3

import android.view.View
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * The code matches ContentVisibilityUpdate; the values applied are the ones captured at
 * construction.
 */
class CoverVisibilityUpdate(
    private val activity: SelvoLiaActivity,
    private val showSkeleton: Boolean,
    private val showCover: Boolean
) : () -> Unit {

    override fun invoke() {
        with(activity.binding) {
            this.recyclerViewSkeleton.visibility = if (showSkeleton) View.VISIBLE else View.GONE
            this.playCoverImage.visibility = if (showCover) View.VISIBLE else View.GONE
            this.selvoLiaCoverImage.visibility = if (showCover) View.VISIBLE else View.GONE
        }
    }
}
