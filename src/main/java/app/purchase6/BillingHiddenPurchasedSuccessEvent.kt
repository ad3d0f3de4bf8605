/*
 * BillingEvent case carrying a PurchaseInfo; equal whenever the wrapped values are equal.
 */
package app.purchase6

import app.purchase.PurchaseInfo

data class BillingHiddenPurchasedSuccessEvent(val purchaseDomain: PurchaseInfo) : BillingEvent()
