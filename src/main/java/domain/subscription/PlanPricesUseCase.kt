package domain.subscription

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import apierror.ErrorMapper
import app.billing.mapper.SubscriptionPlanMapper
import common.RxUtils
import courses.api.service.CourseRepository
import Bq.DispatchingCallback
import domain.user.UserRepository

/**
 * The properties are public vals, and getPlans passes this whole instance to DispatchingCallback
 * rather than single dependencies.
 */
@Suppress("UNCHECKED_CAST")
class PlanPricesUseCase(
    val subscriptionsRepository: CourseRepository,
    val userRepository: UserRepository,
    val errorParser: ErrorMapper,
    val planSubscriptionAndPriceMapper: SubscriptionPlanMapper
) {
    // Feeds the user flow into the plans callback and maps failures with errorParser.
    fun getPlans() = RxUtils.mapErrors(
        RxUtils.asResult(RxUtils.applySchedulers((userRepository.getUserFlow() as Single<Any>).flatMap(DispatchingCallback(this, 5) as Function<Any, Single<Any>>))),
        errorParser
    )


    /** The subscriptions' repository, under the name the plans' reload reads it by. */
    val subscriptionRepository: CourseRepository get() = subscriptionsRepository

    /** Where the plans' reload delivers its result: the main thread. */
    val schedulers: io.reactivex.rxjava3.core.Scheduler
        get() = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
}
