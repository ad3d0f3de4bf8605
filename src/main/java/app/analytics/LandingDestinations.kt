package app.analytics

/** The product-analytics destination, under the name the course landing tracks its page views to. */
typealias MainAnalyticsDestination = analytics.AnalyticsEvents

/** The marketing destination, which gets the landing's "app..." events. */
typealias AppAnalyticsDestination = analytics.AppDestination
