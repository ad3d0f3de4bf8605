/*
 * Loads one subscription plan by id from the course repository, passing it through applySchedulers
 * and mapErrors.
 */
package usecases

import apierror.ErrorMapper
import courses.api.service.CourseRepository
import rx.applySchedulers
import rx.mapErrors

class SubscriptionPlanUseCase(
        val subscriptionsRepository: CourseRepository,
        val errorParser: ErrorMapper
) {


    /** The plan, under the name the purchase screen loads it by. */
    fun getPlan(planId: String) = loadPlan(planId)

    /**
     * clearCache emits the plan list; first throws NoSuchElementException when no plan matches,
     * and that error goes through mapErrors.
     */
    fun loadPlan(planId: String) =
            subscriptionsRepository.clearCache()
                    .map { plans -> plans.first { plan -> plan.planId == planId } }
                    .applySchedulers()
                    .mapErrors(errorParser)
}
