package tracking

import analytics.AnalyticsEvents
import app.domain.model.PlanPrice
import app.purchase8.MediumType

/**
 * Tracks a failed Plus plan purchase as "payment_error", once the plan bought ([planId], looked up by the caller)
 * is known: the plan's price, how it was paid ([mediumType]) and the failure's [cause].
 */
class PurchaseErrorEvent(
    private val tracker: PlusSubscriptionTracker,
    private val planId: String,
    private val mediumType: MediumType,
    private val cause: Throwable,
) : (PlanPrice) -> Unit {

    override fun invoke(plan: PlanPrice) {
        tracker.analytics.track(
            AnalyticsEvents,
            "payment_error",
            "product_id" to planId,
            "product_type" to plan.planType.name.lowercase(),
            "sale_price_user_currency" to plan.salePrice,
            "currency" to plan.currency,
            "payment_method" to mediumType.name.lowercase(),
            "error_source" to "payment",
            "error_name" to (cause.message ?: cause::class.simpleName.orEmpty()),
        )
    }
}
