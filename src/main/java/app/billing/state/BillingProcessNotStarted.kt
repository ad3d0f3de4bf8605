/*
 * Billing state before any purchase begins; DEFAULT is one shared instance.
 */
package app.billing.state

class BillingProcessNotStarted : BillingProcessState() {

    companion object {
        val DEFAULT = BillingProcessNotStarted()
    }
}
