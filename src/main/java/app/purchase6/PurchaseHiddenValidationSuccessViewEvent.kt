/*
 * Data holder for a PurchaseInfo; unlike the billing events it extends no sealed base.
 */
package app.purchase6

import app.purchase.PurchaseInfo

data class PurchaseHiddenValidationSuccessViewEvent(val purchaseDomain: PurchaseInfo)
