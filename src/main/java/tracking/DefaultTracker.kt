package tracking

/** The destination of the user's profile properties (first purchase date, screens), under the name the shared handlers use. */
typealias DefaultTracker = analytics.AppDestination
