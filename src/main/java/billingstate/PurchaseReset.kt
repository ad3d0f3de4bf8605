package billingstate

/** The purchase state once a purchase flow has ended: nothing is being bought. */
class PurchaseReset private constructor() {
    companion object {
        @JvmField
        val INSTANCE = PurchaseReset()
    }
}
