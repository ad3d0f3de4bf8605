package analytics

/** The product-analytics destination, under the name the course project trackers give it. */
typealias DefaultTrackingProvider = AnalyticsEvents
