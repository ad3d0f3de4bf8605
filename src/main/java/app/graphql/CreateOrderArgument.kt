package app.graphql

/** The createOrder mutation's order input, under the name the order data source uses. */
typealias CreateOrderArgument = OrderArgument
