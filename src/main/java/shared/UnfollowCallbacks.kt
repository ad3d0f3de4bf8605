package shared

import followstate.FollowingState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import profileview.ProfileFollowViewModel

/** Kind 5: an unfollow request starts, so the profile's button shows it not followed at once. */
class UnfollowCallbacks(private val target: Any, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        (target as ProfileFollowViewModel).followState.value = FollowingState.NotFollowing
    }
}
