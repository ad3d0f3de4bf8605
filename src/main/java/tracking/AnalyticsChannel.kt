package tracking

/** The product-analytics destination, under the name the follow events give it. */
typealias AnalyticsChannel = analytics.AnalyticsEvents
