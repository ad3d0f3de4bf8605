/*
 * Builds a profile response from the user, whether its id equals userId, and whether userId is
 * non-empty; for example, "7" with user id "7" gives true, true.
 */
package app.session.reset

import app.profile.model.ProfileResponse
import functions.Combiner
import user.User

object UserMatchCombiner : Combiner<String, User, ProfileResponse> {
    override fun combine(userId: String, user: User): ProfileResponse {
        return ProfileResponse(user, user.id == userId, userId.isNotEmpty())
    }
}
