package analytics

/** The default destination of the course landing events: the product-analytics one. */
typealias DefaultAnalytics = AnalyticsEvents
