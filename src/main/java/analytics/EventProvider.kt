package analytics

/** The product-analytics destination, under the name the merged callbacks send events to. */
typealias EventProvider = AnalyticsEvents

/** The marketing destination (user profile attributes and screens), under the name the merged callbacks use. */
typealias ProfileProvider = AppDestination

/** How a tracked request ended. */
enum class TrackingResult { Success, Error }
