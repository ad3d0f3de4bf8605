/*
 * A sealed result telling whether a subscription exists: Subscribed carries ids, renewal data and
 * payment data, and NotSubscribed carries nothing.
 */
package app.domain.model

sealed class SubscriptionStatus {

    /**
     * state, nextPlan, paymentMethodData and renewalPrice may each be null, and renewalAt is
     * stored as a plain string.
     */
    data class Subscribed(
        val isAutoRenewEnabled: Boolean,
        val renewalAt: String,
        val originPlatform: OriginPlatform,
        val planId: String,
        val subscriptionId: String,
        val state: PlanSubscriptionStatus?,
        val nextPlan: NextPlan?,
        val paymentMethodData: PaymentMethodData?,
        val renewalPrice: RenewalPrice?,
    ) : SubscriptionStatus()

    object NotSubscribed : SubscriptionStatus()
}
