/*
 * A PlanState case that, unlike the object cases, carries a plan id.
 */
package app.domain.model

data class PendingSubscriptionPlan(
    val planId: String
) : PlanState()
