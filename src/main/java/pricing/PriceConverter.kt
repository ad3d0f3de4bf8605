package pricing

/** The shared price and number conversions, imported here under this package. */
typealias PriceConverter = C0.PriceConverter
