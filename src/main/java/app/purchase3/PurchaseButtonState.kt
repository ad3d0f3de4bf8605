package app.purchase3

/** The states a purchase button shows (the discount, owned, pending ... states). */
typealias PurchaseButtonState = PurchaseEventParcelable
