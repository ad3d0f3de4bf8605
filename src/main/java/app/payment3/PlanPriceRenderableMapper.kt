/*
 * Builds the checkout's plan-price row: the sale price is formatted with the plan's currency, then
 * placed in a monthly or yearly label and price string.
 */
package app.payment3

import app.domain.model.PlanPrice
import app.domain.model.PlanType
import app.paging.Labeled
import app.profile.items.FirstPaymentPlanPriceInfoRow
import app.resources.ResourceProvider
import app.util3.PriceUtils

class PlanPriceRenderableMapper(
    private val stringsProvider: ResourceProvider,
    private val currencyUtils: PriceUtils
) {

    fun formatPrice(price: Float, currency: String): String {
        // Widening a Float to Double keeps its binary value, so 9.99f reaches the formatter as
        // 9.989999771118164.
        return currencyUtils.formatPrice(price.toDouble(), currency)
    }

    /** The plan's row: its period, and its price as it is billed. */
    fun map(plan: PlanPrice): Labeled {
        val price = formatPrice(plan.salePrice, plan.currency)
        // Any plan type other than MONTHLY is shown as yearly.
        return if (plan.planType == PlanType.MONTHLY) {
            FirstPaymentPlanPriceInfoRow(stringsProvider.getString(R.string.plan_period_monthly), stringsProvider.getFormattedString(R.string.plan_price_per_month, price))
        } else {
            FirstPaymentPlanPriceInfoRow(stringsProvider.getString(R.string.plan_period_yearly), stringsProvider.getFormattedString(R.string.plan_billed_yearly, price))
        }
    }
}
