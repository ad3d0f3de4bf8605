package presenters

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.content3.NavigationOrigin
import app.course.handlers.ProfileHeaderBinding
import app.following.state.FollowingSingletonStateFour
import app.following.state.FollowingSingletonStateThree
import app.following.state.FollowingSingletonStateTwo
import app.following.state.ParcelableProfileBase
import app.following.state.ProfileCoursesStateBase
import app.following.state.ProfileLocationState
import app.following.state.ProfileStateBase
import app.profile2.ProfileScreenController
import app.ui.callbacks.FollowState
import app.ui.setGone
import app.ui.setVisible
import follow.viewmodel.ProfileViewModel
import logging.Logger
import org.koin.core.context.GlobalContext
import session.Session

/**
 * The profile screen of any user (ProfileActivity): the header, tabs and options are drawn as on
 * the profile tab, and the follow button is added here.
 */
class ProfileScreenPresenter(
    activity: AppCompatActivity,
    viewModel: ProfileViewModel,
    binding: ProfileHeaderBinding,
    private val session: Session,
    lifecycleOwner: LifecycleOwner
) : ProfileScreenController(activity, viewModel, binding, GlobalContext.get().get<Logger>(), lifecycleOwner) {

    fun showProfile(profile: ProfileStateBase) = renderState(profile)

    fun showMessage(location: ProfileLocationState) = updateLocation(location)

    fun showBalance(coursesState: ProfileCoursesStateBase) = applyThemeMode(coursesState)

    /** Shows the follow state: hidden on the user's own profile or when signed out, disabled while a call runs. */
    fun showCurrency(followState: ParcelableProfileBase) {
        val button = binding.followButton
        if (followState == FollowingSingletonStateFour) {
            button.setGone()
            return
        }
        button.setVisible()
        button.isEnabled = followState != FollowingSingletonStateTwo
        button.followingState =
            if (followState == FollowingSingletonStateThree) FollowState.FOLLOWING else FollowState.NOT_FOLLOWING
        button.updateState()
    }

    /** Hands a destination the view model picked to the app's navigator. */
    fun navigateTo(destination: Any) {
        navigator?.dispatch(destination.toString(), NavigationOrigin.PROFILE)
    }

    /** Following needs a signed-in user; signed out, the button is hidden and a tap does nothing. */
    fun onFollowButtonClick() {
        if (session.getAccessToken().isNotEmpty()) viewModel.toggleFollow()
    }
}
