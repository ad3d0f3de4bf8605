/*
 * Builds a UserLanding from the user id and two flags, passed to the constructor in the same
 * order, as an Rx three-way zip combiner.
 */
package app.mivero.usecase

import app.course.model.UserLanding
import io.reactivex.rxjava3.functions.Function3

object UserLandingCombiner :
    Function3<String, Boolean, Boolean, UserLanding> {
    override fun apply( userId: String, existedInAudience: Boolean,
        courseProgressCleared: Boolean
    ): UserLanding {
        return UserLanding(userId, existedInAudience, courseProgressCleared)
    }
}
