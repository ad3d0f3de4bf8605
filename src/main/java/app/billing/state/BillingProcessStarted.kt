/*
 * Billing state that carries the PurchaseInfo of a purchase in progress.
 */
package app.billing.state

import app.purchase.PurchaseInfo

data class BillingProcessStarted(
    val purchaseDomain: PurchaseInfo
) : BillingProcessState()
