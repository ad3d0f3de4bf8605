/*
 * Callback with two behaviours, chosen by kind. Kind 0 treats its argument as a course id and
 * shows a purchase snackbar on a SelvoLiaActivity. Any other kind forwards its argument as a
 * PlaybackException to a CustomPlayerView.
 */
package app.listeners3

import android.view.View
import org.dalririx.R
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import com.google.android.exoplayer2.PlaybackException

class CourseCallbackFunction(
    private val kind: Int,
    private val receiver: Any
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            // The casts of receiver and argument only happen here, so a wrong pairing of kind and
            // receiver fails with ClassCastException when invoke runs, not at construction.
            0 -> {
                val courseId = p1 as String
                val activity = receiver as SelvoLiaActivity
                with(activity) {
                    // Each call gets a fresh view id, and getString fills the course id into the
                    // purchase message.
                    snackbarHelper.show(
                        View.generateViewId(),
                        binding.root,
                        getString(R.string.user_notification_item_purchased, courseId),
                        5000,
                        2131231142
                    )
                }
            }

            else -> {
                val exception = p1 as PlaybackException
                (receiver as CustomPlayerView).onPlaybackError(exception)
            }
        }
    }
}
