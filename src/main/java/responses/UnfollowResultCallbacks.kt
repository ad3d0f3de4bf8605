package responses

import followstate.FollowingState
import io.reactivex.rxjava3.functions.Consumer
import profileview.ProfileFollowViewModel

/** Kind 8: the unfollow request succeeded (its value is the unfollowed user's id): the profile is not followed. */
class UnfollowResultCallbacks(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(unfollowedUserId: Any) {
        (target as ProfileFollowViewModel).followState.value = FollowingState.NotFollowing
    }
}
