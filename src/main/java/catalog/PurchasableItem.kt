package catalog

/** An item the user can buy, under the name the purchase screen gives it. */
typealias PurchasableItem = app.purchase.PurchaseInfo
