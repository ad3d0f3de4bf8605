/*
 * Done event as a lazily created singleton. The private constructor blocks other instances.
 */
package app.purchase6

class PurchaseHelpDoneEvent private constructor() : PurchaseHelpEventBase() {

    companion object {
        val instance: PurchaseHelpDoneEvent by lazy {
            PurchaseHelpDoneEvent()
        }
    }

}
