package tracking

/** The tracked outcome, imported here under this package. */
typealias TrackingStatus = analytics.TrackingStatus
