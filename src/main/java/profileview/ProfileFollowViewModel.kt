package profileview

import androidx.lifecycle.MutableLiveData
import app.tracking8.EventTrackerWrapper
import base.BaseViewModel
import followstate.FollowingState
import social.SocialUserActionDependencies
import social.SocialUserDependencies

/**
 * The follow button of a profile: the shown profile ([profileState], a ProfileLoaded once its user
 * is known), whether it is followed ([followState]) and the use cases that follow and unfollow.
 */
class ProfileFollowViewModel(
    val followUseCase: SocialUserDependencies,
    val unfollowUseCase: SocialUserActionDependencies,
    val analytics: EventTrackerWrapper,
) : BaseViewModel() {
    val profileState = MutableLiveData<Any>()
    val followState = MutableLiveData<FollowingState>()
}
