package app.mivero.usecase

import app.course.model.UserLanding
import ua.f_2

object UserLandingCombiner :
    f_2<String, Boolean, Boolean, UserLanding> {
    override fun q( userId: String, existedInAudience: Boolean,
        courseProgressCleared: Boolean
    ): UserLanding {
        // Arguments are passed to UserLanding in the order they arrive.
        return UserLanding(userId, existedInAudience, courseProgressCleared)
    }
}
