package app.social

/**
 * Whether the signed-in user may follow a teacher, follows them already, or is looking at their own
 * profile: what the is-user-following lookup answers.
 */
data class FollowStatus(
    val canFollow: Boolean,
    val isFollowing: Boolean,
    val isOwnProfile: Boolean
)
