package app.payment.analytics

import analytics.AnalyticsEvents
import app.tracking9.EventTracker
import usecases.SubscriptionPlanUseCase

/**
 * Tracks a Plus payment: the plan details of the order being paid, once per order, until
 * [clear] forgets the payment.
 */
class PaymentErrorReporter(
    val tracker: EventTracker,
    val planUseCase: SubscriptionPlanUseCase,
    val planTypeMapper: PlanTypeMapper,
    val payment: PaymentCompanion,
    val plan: PlanCompanion
) {

    fun planDetails(orderId: String) {
        payment.orderId = orderId
        if (plan.trackedOrderIds.add(orderId)) {
            tracker.track(AnalyticsEvents, "payment_plan_details", "order_id" to orderId)
        }
    }

    fun clear() {
        payment.orderId = null
        plan.trackedOrderIds.clear()
    }
}
