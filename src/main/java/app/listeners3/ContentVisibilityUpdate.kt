/*
 * Applies two captured flags to the activity's binding: one shows or hides the skeleton list, the
 * other shows or hides both cover images together.
 */
package app.listeners3

import android.view.View
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * The flags are fixed when the object is built, so invoke() applies the visibility read at that
 * moment, not the state at the time it runs.
 */
class ContentVisibilityUpdate(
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
