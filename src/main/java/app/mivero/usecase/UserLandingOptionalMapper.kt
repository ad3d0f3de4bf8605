package app.mivero.usecase

import app.course.model.UserLanding
import java.util.Optional
import ua.i_2

object UserLandingOptionalMapper :
    i_2<UserLanding, Optional<UserLanding>> {
    override fun apply(userLanding: UserLanding): Optional<UserLanding> {
        // Always returns a present Optional; the non-null parameter keeps Optional.of from
        // throwing.
        return Optional.of(userLanding)
    }
}
