package purchases

/** A placed order, whose id is the token a purchase starts with. */
typealias PurchaseToken = app.purchase8.Order
