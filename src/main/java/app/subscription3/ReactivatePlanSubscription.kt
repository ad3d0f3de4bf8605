package app.subscription3

import apierror.ErrorMapper
import app.domain.model.PlanPrice
import app.domain.model.SubscriptionDetails
import common.SubscriptionUserPlanPrices
import io.reactivex.rxjava3.core.Single
import user.User

/** The error mapper, under the name the reactivation maps its errors by. */
val SubscriptionPlanDetailsDependencies.exceptionHandler: ErrorMapper get() = errorParser

/**
 * Reactivates the subscription of [userPlanPrices] (user, subscription id, plan prices): its
 * automatic renewal is turned back on, then the subscription is read again and given with the
 * details of its plan.
 */
fun SubscriptionPlanDetailsDependencies.reactivate(userPlanPrices: Any): Single<SubscriptionDetails> {
    val (user, subscriptionId, prices) = userPlanPrices as SubscriptionUserPlanPrices<*, *, *>
    val userId = (user as User).id.orEmpty()
    return subscriptionsRepository.updateCourse(subscriptionId as String, userId)
        .flatMap { subscriptionsRepository.findCourse(userId) }
        .map { status -> planSubscriptionAndPriceMapper.mapSubscription(status, (prices as List<*>).filterIsInstance<PlanPrice>()) }
}
