package follow

/** The follow states, imported here under this package. */
typealias FollowingState = followstate.FollowingState.Following

typealias NotFollowingState = followstate.FollowingState.NotFollowing
