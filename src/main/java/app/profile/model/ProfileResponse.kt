/*
 * Carries the loaded user and whether they are the current, authenticated user.
 */
package app.profile.model

import user.User2

data class ProfileResponse(
    val user: User2,
    val isCurrentUser: Boolean,
    val isCurrentUserAuthenticated: Boolean
)
