package app.purchase8

/** The kind of an order item, under the name the order data source reads it by. */
typealias OrderItemType = CartItem.ProductType
