package app.follow2

/**
 * Holds the two converters, which are inverses of each other.
 */
object FollowingStateMappers {

    /**
     * Converts a follow state to a boolean
     * */
    val followingToBoolean = FollowingStateToBoolean

    /**
     * Converts a boolean to a follow state
     * */
    val booleanToFollowing = BooleanToFollowingState

    /** The same conversion, under the name the follower rows call it by. */
    val toFollowingState = BooleanToFollowingState
}
