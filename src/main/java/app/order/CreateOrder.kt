package app.order

/** Creates an order for one item and opens its transaction, under the name the purchase view models import it by. */
typealias CreateOrder = checkout.TierPurchase
