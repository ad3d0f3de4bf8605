package analytics

/** The product-analytics destination, under the name the player and project trackers give it. */
typealias AnalyticsProvider = AnalyticsEvents
