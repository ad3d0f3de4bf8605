package app.order

/** The order to create, under the name the order data sources import it by. */
typealias OrderArgument = order.OrderArgument
