package app.plan.contract

import app.purchase8.CompletedOrderArguments
import app.purchase8.Order
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import order.OrderArgument

/** Creates orders, completes their payment transactions and reads the cached order. */
interface PlanRepository {

    fun observePrice(orderArgument: OrderArgument): Single<Order>

    fun loadPlan(arguments: CompletedOrderArguments): Completable

    fun observePlans(): Single<Order>
}

/** The cached order, under the name the purchase screen loads it by. */
fun PlanRepository.getCheckout(): Single<Order> = observePlans()
