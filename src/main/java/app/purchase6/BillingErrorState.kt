/*
 * BillingEvent case carrying a PurchaseInfo; data class equality compares that value.
 */
package app.purchase6

import app.purchase.PurchaseInfo

data class BillingErrorState(val purchaseDomain: PurchaseInfo) : BillingEvent()
