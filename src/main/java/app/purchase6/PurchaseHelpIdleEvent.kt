package app.purchase6

/**
 * Carries no data, so one instance serves every use.
 */
object PurchaseHelpIdleEvent : PurchaseHelpEventBase() {

    val instance: PurchaseHelpIdleEvent
        get() = this

}
