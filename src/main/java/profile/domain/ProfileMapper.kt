package profile.domain

import app.profile.model.ProfileResponse
import io.reactivex.rxjava3.functions.Function
import user.User

/** The signed-in user's own profile: the current user, authenticated. */
object ProfileMapper : Function<User, ProfileResponse> {
    override fun apply(user: User): ProfileResponse = ProfileResponse(user, true, true)
}
