/*
 * A sealed result that is either full subscription details or the NotSubscribed singleton, so a
 * when expression over it needs no else branch.
 */
package app.domain.model

sealed class SubscriptionDetails {

    /**
     * Unlike SubscriptionStatus.Subscribed, this holds the plan type, sale price and currency
     * instead of plan and subscription ids.
     */
    data class Subscribed(
        val isAutoRenewEnabled: Boolean,
        val renewalAt: String,
        val originPlatform: OriginPlatform,
        val planType: PlanType,
        val salePrice: Float,
        val renewalPrice: RenewalPrice?,
        val state: PlanSubscriptionStatus?,
        val currency: String,
        val nextPlan: NextPlan?,
        val paymentMethodData: PaymentMethodData?,
    ) : SubscriptionDetails()

    object NotSubscribed : SubscriptionDetails()
}
