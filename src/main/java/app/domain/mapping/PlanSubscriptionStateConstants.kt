package app.domain.mapping

import app.domain.model.PlanSubscriptionStatus

/** The states of a plan subscription, as the backend names them. */
class PlanSubscriptionStateConstants {

    /** Any other state (or none) has no domain status. */
    operator fun invoke(state: String?): PlanSubscriptionStatus? = when (state?.lowercase()) {
        ACTIVE -> PlanSubscriptionStatus.ACTIVE
        POSTPONED -> PlanSubscriptionStatus.POSTPONED
        else -> null
    }

    companion object {
        const val ACTIVE = "active"
        const val POSTPONED = "postponed"
    }
}
