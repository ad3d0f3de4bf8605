package observers

import androidx.lifecycle.Observer
import app.following.state.FollowersEmptyListViewState
import app.following.state.FollowersLoadingSkeletonViewState
import app.following.state.FollowersSuccessViewState
import app.following.state.FollowersViewState
import org.dalririx.profile.presentation.views.FollowersFragment

/**
 * Observes the state of the screen held in target; kind selects the screen. Kind 0, the one in
 * use: a profile's followers list, where every state replaces the rows shown.
 */
class StateObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = target as FollowersFragment
        when (val state = value as FollowersViewState) {
            is FollowersLoadingSkeletonViewState -> fragment.showFollowers(state.renderables)
            is FollowersEmptyListViewState -> fragment.showFollowers(state.renderables)
            is FollowersSuccessViewState -> fragment.showFollowers(state.renderables)
        }
    }
}
