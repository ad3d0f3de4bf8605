package app.domain.model

/**
 * Status of a plan subscription; the subscriptions asked for are active or postponed.
 */
enum class PlanSubscriptionStatus {
    ACTIVE,
    POSTPONED
}
