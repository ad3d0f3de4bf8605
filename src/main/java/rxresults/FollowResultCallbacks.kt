package rxresults

import followstate.FollowingState
import io.reactivex.rxjava3.functions.Consumer
import profileview.ProfileFollowViewModel

/** Kind 9: the follow request succeeded (its value is the followed user's id): the profile is followed. */
class FollowResultCallbacks(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(followedUserId: Any) {
        (target as ProfileFollowViewModel).followState.value = FollowingState.Following
    }
}
