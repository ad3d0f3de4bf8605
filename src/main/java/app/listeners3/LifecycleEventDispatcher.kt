/*
 * Observer that routes each update to one of three targets, chosen by kind. Kind 0 drives a
 * SelvoLiaActivity from lesson states. Kind 1 asks an ElveMexHeaderBackgroundView's view model to
 * update on any connection state. Any other kind marks download items in a DownloadLessonsActivity
 * by connectivity. A null value does nothing in every branch. The target is cast inside each
 * branch, so kind and target type must agree, or onChanged throws ClassCastException.
 */
package app.listeners3

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import app.ui.startAnimationWithDefaults
import app.conditions.runIf
import app.events4.EmptyState
import app.events4.ErrorState
import app.events4.LessonNewPlayState
import app.events4.LessonProgressState
import app.events4.LessonStateBase
import connection.states.ConnectedWithGoodState
import connection.states.ConnectionState
import connection.states.Disconnected
import app.downloads.lessons.ItemStateActions
import org.dalririx.categories_landing.presentation.view.ElveMexHeaderBackgroundView
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

class LifecycleEventDispatcher(private val target: KeyEvent.Callback, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Only four lesson state types are handled; any other non-null state passes
                // through with no effect.
                val update = value as LessonStateBase?
                val activity = target as SelvoLiaActivity
                if (update != null) {
                    if (update is LessonNewPlayState) {
                        // The cover animations start only while the cover is still visible.
                        if (activity.binding.selvoLiaCoverImage.visibility == View.VISIBLE) {
                            activity.binding.selvoLiaCoverImage.startAnimationWithDefaults()
                            activity.binding.playCoverImage.startAnimationWithDefaults()
                        }
                        val hasMediaItems = update.mediaItems.isNotEmpty()
                        // The controls update is always built, but runIf receives it together with
                        // whether the media queue is non-empty.
                        runIf(PlayerControlsUpdate(activity, update), hasMediaItems)
                    } else if (update is ErrorState) {
                        activity.hideControls()
                    } else if (update is EmptyState) {
                        activity.showControls()
                    } else if (update is LessonProgressState) {
                        // Progress goes to the player fragment only when one is found; otherwise
                        // the safe call skips it.
                        activity.findPlayerFragment()?.onPositionChanged(update.videoId, update.percentage, update.progress)
                    }
                }
            }

            1 -> {
                val connectionState = value as ConnectionState?
                val view = target as ElveMexHeaderBackgroundView
                if (connectionState != null) {
                    // viewModel is nullable, so the update is skipped while none is set.
                    view.viewModel?.updateState()
                }
            }

            else -> {
                val connectionState = value as ConnectionState?
                val activity = target as DownloadLessonsActivity
                if (connectionState != null) {
                    // A good connection posts the current items mapped with false, and
                    // Disconnected maps them with true; other states, such as metered, post
                    // nothing.
                    if (connectionState is ConnectedWithGoodState) {
                        val viewModel = activity.getViewModel()
                        viewModel.postItems(ItemStateActions.invoke(false, viewModel.getCurrentItems()))
                    } else if (connectionState == Disconnected) {
                        val viewModel = activity.getViewModel()
                        viewModel.postItems(ItemStateActions.invoke(true, viewModel.getCurrentItems()))
                    }
                }
            }
        }
    }
}
