/*
 * BillingEvent case wrapping a PurchaseInfo, compared and copied as a data class.
 */
package app.purchase6

import app.purchase.PurchaseInfo

data class BillingPendingPurchasedEvent(val purchaseDomain: PurchaseInfo) : BillingEvent()
