/*
 * Wraps each UserLanding in a present Optional, so the landing join gets it in the same form as
 * its other inputs.
 */
package app.mivero.usecase

import app.course.model.UserLanding
import java.util.Optional
import io.reactivex.rxjava3.functions.Function

object UserLandingOptionalMapper :
    Function<UserLanding, Optional<UserLanding>> {
    override fun apply(userLanding: UserLanding): Optional<UserLanding> {
        return Optional.of(userLanding)
    }
}
