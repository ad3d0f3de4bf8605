/*
 * Three Boolean flags on following and the current user, compared by value.
 */
package followstate

data class IsUserFollowingEntity(
    val isFollowing: Boolean,
    val isCurrentUser: Boolean,
    val isCurrentUserAuthenticated: Boolean
) {
}
