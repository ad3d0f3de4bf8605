package analytics

/** The product-analytics destination, under the name the project and follow trackers give it. */
typealias AnalyticsChannel = AnalyticsEvents
