package rxcallbacks

import followstate.FollowingState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import profileview.ProfileFollowViewModel

/** Kind 12: a follow request starts, so the profile's button shows it followed at once. */
class FollowCallbacks(private val target: Any, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        (target as ProfileFollowViewModel).followState.value = FollowingState.Following
    }
}
