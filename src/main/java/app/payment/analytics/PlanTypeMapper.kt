package app.payment.analytics

import app.domain.model.PlanType

/** Turns a plan's billing period into the value that payment analytics events carry. */
class PlanTypeMapper {

    companion object {

        fun toTrackingValue(planType: PlanType): String = when (planType) {
            PlanType.MONTHLY -> "monthly"
            PlanType.YEARLY -> "yearly"
            PlanType.PLUS_YEARLY -> "plus_yearly"
        }

        fun map(planType: PlanType): String = toTrackingValue(planType)
    }
}
