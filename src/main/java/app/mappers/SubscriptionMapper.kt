package app.mappers

import app.content3.Result
import app.domain.model.PlanPrice
import app.domain.model.SubscriptionDetails
import app.rx.toResult
import common.SubscriptionUserPlanPrices
import domain.subscription.PlanPricesUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import rx.mapErrors
import user.User

/**
 * Maps a (user, subscription id, plan prices) triple on [target]; [kind] picks how. Kind 25: the
 * user's subscription is read and given with the details of its plan, as a Result whose errors the
 * use case's error mapper made.
 */
class SubscriptionMapper(@JvmField val target: Any?, @JvmField val kind: Int) : Function<Any, Single<Result<SubscriptionDetails>>> {
    override fun apply(userPlanPrices: Any): Single<Result<SubscriptionDetails>> = when (kind) {
        else -> {
            val useCase = target as PlanPricesUseCase
            val (user, _, prices) = userPlanPrices as SubscriptionUserPlanPrices<*, *, *>
            useCase.subscriptionsRepository.findCourse((user as User).id.orEmpty())
                .map { status -> useCase.planSubscriptionAndPriceMapper.mapSubscription(status, (prices as List<*>).filterIsInstance<PlanPrice>()) }
                .mapErrors(useCase.errorParser)
                .toResult()
        }
    }
}
