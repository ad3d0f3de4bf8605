package tracking

/** The default analytics destination, under the package the course player imports it from. */
typealias DefaultTrackingTarget = app.analytics.DefaultTrackingTarget
