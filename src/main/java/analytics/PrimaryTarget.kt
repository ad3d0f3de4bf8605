package analytics

/** The destination of the screens' main events: the product-analytics one. */
typealias PrimaryTarget = AnalyticsEvents
