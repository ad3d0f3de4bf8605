package app.payment.analytics

/**
 * The orders whose plan details were already sent, so each order's details go out once.
 */
class PlanCompanion {
    val trackedOrderIds: MutableSet<String> = mutableSetOf()
}
