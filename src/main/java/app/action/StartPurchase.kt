/*
 * Purchase event holding one PurchaseInfo; as a data class it compares by value.
 */
package app.action

import app.purchase.PurchaseInfo

data class StartPurchase(
    val purchaseDomain: PurchaseInfo
) : PurchaseEvent()
