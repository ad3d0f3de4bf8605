/*
 * BillingEvent case wrapping a PurchaseInfo; two instances are equal when their PurchaseInfo are.
 */
package app.purchase6

import app.purchase.PurchaseInfo

data class BillingPurchasedSuccessEvent(val purchaseDomain: PurchaseInfo) : BillingEvent()
