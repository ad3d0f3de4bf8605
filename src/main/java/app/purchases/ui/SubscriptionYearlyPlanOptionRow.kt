/*
 * Describes one yearly plan option as a list row, shown with the yearly_plan_item layout and
 * titled with its plan id.
 */
package app.purchases.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.domain.model.PlanType
import app.paging.Labeled

@Parcelize
data class SubscriptionYearlyPlanOptionRow(
    override val planId: String,
    override val isSelected: Boolean,
    override val planType: PlanType,
    val planPrice: Float,
    val renewalAt: String,
    val currency: String
) : Labeled, PlanRow, Parcelable {
    override val title: String
        get() = planId

    override val id: Int
        get() = R.layout.yearly_plan_item

    /**
     * The data-class hash covers every constructor field, so toggling isSelected gives a different
     * stable id.
     */
    override fun stableId(): Int {
        return hashCode()
    }
}
