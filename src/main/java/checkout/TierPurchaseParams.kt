package checkout

/** What a tier purchase buys, under the name its callers import it by. */
typealias TierPurchaseParams = TierPurchase.Params

/** The kind of item a tier purchase buys. */
typealias ProductType = app.purchase8.CartItem.ProductType
