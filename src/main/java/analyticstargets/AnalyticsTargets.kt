package analyticstargets

/** The destination the landing screen's events go to: the product-analytics one. */
typealias EventsTarget = analytics.AnalyticsEvents

/** The destination the landing screen's "app..." user properties go to: the marketing one. */
typealias UserPropertiesTarget = analytics.AppDestination
