package app.mivero.usecase

import ua.i_2

class UserLandingLoader(
    val landingUseCases: MiveRoInteractor,
    val index: Int
) : i_2<String, Any> {
    override fun apply(userId: String): Any {
        val userEmail = this.landingUseCases.getUser.userEmail
        val coursesRepository = this.landingUseCases.coursesRepository
        // The same index feeds both removeCourse and updateProgress; userId goes only to
        // updateProgress.
        return ra.o_2.n(
            userEmail, coursesRepository.removeCourse(this.index), this.landingUseCases.billingRepository.updateProgress(this.index, userId),
            AllFalsePredicate)
    }

}
