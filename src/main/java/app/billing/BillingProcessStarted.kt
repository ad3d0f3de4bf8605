/*
 * Billing state wrapping a PurchaseInfo; as a data class, equality compares it.
 */
package app.billing

import app.purchase.PurchaseInfo

data class BillingProcessStarted(val purchaseDomain: PurchaseInfo) : BillingProcessState()
