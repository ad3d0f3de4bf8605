package app.tracking

/** The app's main analytics destination, under the name the profile wallet click tracks to. */
typealias TrackingDestination = analytics.AnalyticsEvents
