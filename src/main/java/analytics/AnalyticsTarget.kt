package analytics

/** The destination of the course screens' and payment events: the product-analytics one. */
typealias AnalyticsTarget = AnalyticsEvents
