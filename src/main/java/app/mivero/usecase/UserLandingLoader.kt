/*
 * For a user id, zips the user's email check with removeCourse and updateProgress for the stored
 * index; the Single, typed as Any, emits true only when all three emit false.
 */
package app.mivero.usecase

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single

class UserLandingLoader(
    val landingUseCases: MiveRoInteractor,
    val index: Int
) : Function<String, Any> {
    override fun apply(userId: String): Any {
        val userEmail = this.landingUseCases.getUser.userEmail
        val coursesRepository = this.landingUseCases.coursesRepository
        return Single.zip(
            userEmail, coursesRepository.removeCourse(this.index), this.landingUseCases.billingRepository.updateProgress(this.index, userId),
            AllFalsePredicate)
    }

}
