/*
 * Fields shared by plan rows: plan type, plan id and selection state.
 * SubscriptionMonthlyPlanOptionRow implements them.
 */
package app.purchases.ui

import app.domain.model.PlanType

interface PlanRow {
    val planType: PlanType
    val planId: String
    val isSelected: Boolean
}
