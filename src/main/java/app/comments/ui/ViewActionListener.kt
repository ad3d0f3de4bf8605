/*
 * Handles a click by the integer actionType, casting owner to the type that code expects; a
 * mismatch throws ClassCastException. Codes cover a remove request, clearing search filters before
 * posting a retry event, the player's full-screen callback, a login retry, a player refresh with
 * an optional animation, and refreshing a comment's translation option. Every branch reads only
 * the owner, never the clicked view.
 */
package app.comments.ui

import android.view.View
import app.projectviewer.ProjectViewerOneCommentRow as CommentRow
import app.ui.startAnimationWithDefaults
import org.dalririx.chromecast.presentation.activities.CustomExpandedControlsActivity
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.search.presentation.views.SearchBar
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetModalDialogFragment
import search.SearchRetryEvent

internal class ViewActionListener(
    private val owner: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val holder = owner as LessonViewHolder
                // With no listener the remove request is dropped.
                val listener = holder.listener ?: return
                listener.onRemoveRequested()
            }
            1 -> {
                val searchBar = owner as SearchBar
                val viewModel = searchBar.viewModel ?: return
                viewModel.clearFilters()
                // Filters are cleared first, then the retry event is posted on searchStatus.
                viewModel.searchStatus.setValue(SearchRetryEvent)
            }
            2 -> {
                val playerView = owner as CustomPlayerView
                val listener = playerView.playbackListener
                // Both the listener and its callback property are read with ?., so either being
                // null makes the click a no-op.
                listener?.onFullScreenWasClicked?.invoke()
            }
            3 -> {
                val fragment = owner as LoginBottomSheetModalDialogFragment
                val viewModel = fragment.sharedViewModel
                viewModel.onRetry()
            }
            4 -> {
                val activity = owner as CustomExpandedControlsActivity
                val binding = activity.binding
                // With a binding, an animation starts whose callback also calls refresh. The
                // refresh below runs whether or not there is a binding.
                if (binding != null) {
                    startAnimationWithDefaults(
                        binding.animatedView,
                        null,
                        object : () -> Unit {
                            override fun invoke() {
                                activity.getPlayerViewModel().refresh()
                            }
                        },
                        3
                    )
                }
                activity.getPlayerViewModel().refresh()
            }
            else -> {
                val holder = owner as CommentRow.CommentViewHolder
                // Only the translation option view is refreshed; the comment row itself is not
                // touched.
                holder.binding.translationOption.refresh()
            }
        }
    }
}
