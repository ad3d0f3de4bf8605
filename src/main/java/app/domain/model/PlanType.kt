package app.domain.model

/**
 * Billing period of a subscription plan.
 */
enum class PlanType {
    MONTHLY,
    YEARLY,
    PLUS_YEARLY
}
