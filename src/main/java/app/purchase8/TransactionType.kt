package app.purchase8

/** The provider of a payment transaction, under the name the order data source reads it by. */
typealias TransactionType = ProviderType
