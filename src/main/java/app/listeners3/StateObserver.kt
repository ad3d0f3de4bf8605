/*
 * Observer whose kind picks one of four handlers. Kind 0 animates the SelvoLiaActivity layout for
 * the idle and loading states, then reapplies skeleton and cover visibility. Kind 1 flags a
 * SelvoLiaContentFragment's items by connectivity. Kind 2 sets a PlayerActivity's filterPlayable
 * flag and may show a downloads hint. Any other kind shows a limit-reached dialog on a
 * DownloadLessonsActivity. Target and value are cast inside each branch, so they must match the
 * kind.
 */
package app.listeners3

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Observer
import app.ui.animateLayoutTransition
import app.ui.findContentView
import app.ui.showAlertDialog
import app.events4.Idle
import app.events4.LoadingState
import app.events4.SelvoLiaStateBase
import app.ui.EmptyAction as DownloadLessonsDialogAction
import app.downloads.viewstate.DownloadEvent
import connection.states.Failed as ConnectionLost
import connection.states.ConnectionState
import connection.states.ConnectedWithGoodState
import connection.states.ConnectedWithMeteredState
import connection.states.Disconnected
import app.course.mappers.DownloadFlagMappers
import org.dalririx.R
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment

class StateObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // This cast is to a non-null type, unlike the other branches, so a null state
                // fails here instead of being skipped.
                val state = value as SelvoLiaStateBase
                val activity = target as SelvoLiaActivity
                with(activity.binding) {
                    // Keep the header from collapsing while its content is swapped
                    if (this.headerLayout.minHeight == 0) {
                        // minHeight is taken from the measured height only while it is still 0.
                        // Later height changes do not update it.
                        this.headerLayout.minHeight = this.headerLayout.measuredHeight
                    }

                    // Only Idle and LoadingState start a transition; any other state gets just the
                    // minHeight step.
                    if (state == Idle) {
                        // The visibility flags are read here, before the transition, and applied
                        // by the end action when it runs.
                        this.selvoLiaLayout.animateLayoutTransition(
                            2131558686,
                            endAction = ContentVisibilityUpdate(
                                activity,
                                this.recyclerViewSkeleton.visibility == View.VISIBLE,
                                this.selvoLiaCoverImage.visibility == View.VISIBLE
                            )
                        )
                    } else if (state == LoadingState) {
                        // Here the cover flag is read from playCoverImage, not selvoLiaCoverImage,
                        // and the end action applies it to both cover images.
                        this.selvoLiaLayout.animateLayoutTransition(
                            2131558684,
                            endAction = CoverVisibilityUpdate(
                                activity,
                                this.recyclerViewSkeleton.visibility == View.VISIBLE,
                                this.playCoverImage.visibility == View.VISIBLE
                            )
                        )
                    }
                }
            }

            1 -> {
                val connectionState = value as ConnectionState?
                val fragment = target as SelvoLiaContentFragment
                if (connectionState != null) {
                    // Good and metered connections both map the items with false, and Disconnected
                    // maps them with true; any other state posts nothing.
                    if (connectionState is ConnectedWithGoodState || connectionState is ConnectedWithMeteredState) {
                        val viewModel = fragment.viewModel
                        // The items are read from the fragment's view model, mapped, and posted
                        // back to the same view model.
                        viewModel.postItems(DownloadFlagMappers.invoke(false, viewModel.getItems()))
                    } else if (connectionState == Disconnected) {
                        val viewModel = fragment.viewModel
                        viewModel.postItems(DownloadFlagMappers.invoke(true, viewModel.getItems()))
                    }
                }
            }

            2 -> {
                val connectionState = value as ConnectionState?
                val activity = target as PlayerActivity
                // filterPlayable starts as false, so every non-null state except Disconnected
                // clears the activity's flag, ConnectionLost included.
                var filterPlayable = false
                if (connectionState != null) {
                    if (connectionState == ConnectionLost) {
                        // The downloads hint appears only in portrait. In landscape, a lost
                        // connection changes only the flag.
                        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            val eventTracker = activity.eventTracker
                            val parentView = findContentView(activity)
                            val message = activity.getString(R.string.go_to_your_downloads)
                            // The string resource id is passed both as the first argument and, as
                            // loaded text, as the message.
                            eventTracker.show(
                                R.string.go_to_your_downloads,
                                parentView,
                                message,
                                3000,
                                R.drawable.user_progress_snackbar_icon
                            )
                        }
                    } else if (connectionState == Disconnected) {
                        filterPlayable = true
                    }
                    // A null state skips this assignment, so the activity keeps its previous
                    // value.
                    activity.filterPlayable = filterPlayable
                }
            }

            else -> {
                // The cast only checks that the value is a DownloadEvent. Its contents are not
                // read, so every event shows the same dialog.
                value as DownloadEvent
                val activity = target as DownloadLessonsActivity
                val title = activity.getString(R.string.limit_reached)
                val message = activity.getString(R.string.limit_reached_message)
                activity.showAlertDialog(null, title, message, DownloadLessonsDialogAction)
            }
        }
    }
}
