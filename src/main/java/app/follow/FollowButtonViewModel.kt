package app.follow

import androidx.lifecycle.MutableLiveData
import app.analytics6.AnalyticsHolder
import app.crypto.dispatch.FollowViewModel
import app.logging.Logger
import app.teacher.state.ConfirmationState
import app.teacher.state.PageState
import social.FollowWorkSpace
import social.IsUserFollowingUseCase
import social.UnFollowWorkSpace

class FollowButtonViewModel(
    private val getIsUserFollowing: IsUserFollowingUseCase,
    private val logger: Logger,
    followUser: FollowWorkSpace,
    unFollowUser: UnFollowWorkSpace,
    socialTracker: AnalyticsHolder,
) : FollowViewModel(followUser, unFollowUser, socialTracker, logger) {

    private val mutableFollowState = MutableLiveData<PageState>()
    val followState: MutableLiveData<PageState> = mutableFollowState
    val mutableFollowError = MutableLiveData<ConfirmationState>()
    val followError: MutableLiveData<ConfirmationState> = mutableFollowError

    override fun setFollowing(userId: String, isFollowing: Boolean) {
        // The base update runs first, and the state and tracking below follow it on every call.
        super.setFollowing(userId, isFollowing)
        // true maps to PageState.Loading and false to PageState.Error; followState is this same
        // instance.
        mutableFollowState.setValue(if (isFollowing) PageState.Loading else PageState.Error)
        if (isFollowing) {
            // Exactly one tracking event per call, chosen by isFollowing.
            trackFollowed(userId)
        } else {
            trackUnfollowed(userId)
        }
    }
}
