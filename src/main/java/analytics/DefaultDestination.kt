package analytics

/** The destination of the discover carousels' events: the product-analytics one. */
typealias DefaultDestination = AnalyticsEvents
