package ui.currency

/**
 * The name the Koin definitions register PlusSubscriptionViewModel's subscribe-button row factory
 * under (it is built from a ResourceProvider).
 */
typealias CurrencyNameFormatter = PlusSubscribeButtonRowFactory
