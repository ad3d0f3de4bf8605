package app.purchase6

/**
 * Carries no data, so one lazily created instance serves every use.
 */
class PurchaseHelpIdleEvent private constructor() : PurchaseHelpEventBase() {

    companion object {
        val instance: PurchaseHelpIdleEvent by lazy {
            PurchaseHelpIdleEvent()
        }
    }

}
