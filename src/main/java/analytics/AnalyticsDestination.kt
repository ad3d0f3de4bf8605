package analytics

/** The destination of the Plus landing's events: the product-analytics one. */
typealias AnalyticsDestination = AnalyticsEvents
