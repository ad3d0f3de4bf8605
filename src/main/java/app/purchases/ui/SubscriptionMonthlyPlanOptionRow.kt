/*
 * Selectable monthly plan row keyed by planId, serving both as a list row and as a PlanRow.
 */
package app.purchases.ui

import app.domain.model.PlanType
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionMonthlyPlanOptionRow(
    override val planId: String,
    override val isSelected: Boolean,
    override val planType: PlanType,
    val planPrice: Float,
    val renewalAt: String,
    val currency: String
) : Labeled,PlanRow {
    override val key: String
        get() = planId
    override val id: Int
        get() = R.layout.monthly_plan_option_item
    /**
     * The data class hash covers all six fields. A change in selection, price, renewal time or
     * currency therefore alters the content hash while the key stays the same.
     */
    override val contentHash: Int
        get() = hashCode()
}
