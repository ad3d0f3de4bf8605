package checkout

import apierror.ErrorMapper
import app.content3.Result
import app.plan.contract.PlanRepository
import app.purchase8.Order
import io.reactivex.rxjava3.core.Single
import rx.RxUtils
import rx.mapErrors

/**
 * Holds the plan repository and error mapper as one bundle.
 */
class CheckoutDependencies(
    val cartRepository: PlanRepository,
    val errorParser: ErrorMapper,
) {
    /** The current order, read from the cache, as a Result whose failure holds the mapped error. */
    /** The cart, under the name the purchase screen reads it by. */
    val repository: PlanRepository get() = cartRepository

    /** The error mapper, under the name the purchase screen reads it by. */
    val errorHandler: ErrorMapper get() = errorParser

    operator fun invoke(): Single<Result<Order>> = RxUtils.toResult(cartRepository.observePlans().mapErrors(errorParser))
}
