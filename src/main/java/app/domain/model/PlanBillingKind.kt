package app.domain.model

/** The Plus plans the store sells, each with the billing period it is charged by. */
enum class PlanBillingKind(val planType: PlanType) {
    PLUS_MONTHLY(PlanType.MONTHLY),
    PLUS_YEARLY(PlanType.PLUS_YEARLY)
}
