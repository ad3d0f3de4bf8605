package followstate

/**
 * The follow button's state on a teacher's page: hidden for one's own profile or when following is not possible.
 */
sealed class FollowingState {
    object Following : FollowingState()

    object NotFollowing : FollowingState()

    object Hidden : FollowingState()
}
