package app.presentation.util

import app.domain.model.PlanSubscriptionStatus
import app.domain.model.PlanType
import app.domain.model.SubscriptionDetails
import app.paging.Labeled
import app.purchases.ui.CancelledSubscriptionRow
import app.purchases.ui.SpacerRow
import app.purchases.ui.ManageSubscriptionOptionRow
import app.purchases.ui.PaymentMethodErrorRow
import app.purchases.ui.SubscriptionPlanRow
import app.resources.ResourceProvider
import app.subscription.state.ContentState
import app.util3.RelativeDateFormatter
import org.dalririx.R

/**
 * Turns the user's plan subscription into the rows of the manage-subscription screen: the plan,
 * then either its renewal or, when auto-renew is off, its expiry date. A postponed (failed)
 * renewal adds the error and the retry option. No subscription gives ContentEmpty.
 */
class PlanSubscriptionToViewStateMapper(private val stringsProvider: ResourceProvider) {

    fun map(details: SubscriptionDetails): ContentState = when (details) {
        is SubscriptionDetails.Subscribed -> ContentState.ContentSuccess(rows(details))
        SubscriptionDetails.NotSubscribed -> ContentState.ContentEmpty
    }

    private fun rows(subscription: SubscriptionDetails.Subscribed): List<Labeled> {
        val rows = mutableListOf<Labeled>()
        val period = if (subscription.planType == PlanType.MONTHLY) R.string.plan_period_monthly else R.string.plan_period_yearly
        rows.add(SubscriptionPlanRow(stringsProvider.getString(period)))
        if (subscription.state == PlanSubscriptionStatus.POSTPONED) {
            rows.add(PaymentMethodErrorRow(stringsProvider.getString(R.string.subscription_content_error_failed_renewal)))
            rows.add(ManageSubscriptionOptionRow(R.string.subscription_action_retry))
        }
        if (subscription.isAutoRenewEnabled) {
            rows.add(SubscriptionPlanRow(stringsProvider.getFormattedString(R.string.subscription_renews_on, RelativeDateFormatter.formatZonedDate(subscription.renewalAt, "dd/MM/yyyy"))))
        } else {
            rows.add(CancelledSubscriptionRow(subscription.renewalAt))
        }
        rows.add(SpacerRow)
        rows.add(ManageSubscriptionOptionRow(R.string.subscription_action_continue))
        return rows
    }
}
