package profilestate

import app.following.state.FollowingSingletonStateFive
import app.following.state.FollowingSingletonStateFour
import app.following.state.FollowingSingletonStateOne
import app.following.state.FollowingSingletonStateThree
import app.following.state.FollowingSingletonStateTwo
import app.following.state.ProfileCoursesStateBase

/**
 * The follow button's states on a profile, as the profile view model publishes them: hidden on
 * the user's own profile or when signed out, loading while a follow request runs.
 */
typealias FollowStateNone = FollowingSingletonStateOne
typealias FollowStateLoading = FollowingSingletonStateTwo
typealias FollowStateFollowing = FollowingSingletonStateThree
typealias FollowStateHidden = FollowingSingletonStateFour
typealias FollowStateNotFollowing = FollowingSingletonStateFive

/**
 * The state of a profile's courses tab.
 */
typealias ProfileCoursesState = ProfileCoursesStateBase
