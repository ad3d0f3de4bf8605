package app.analytics

/** The outcome of an account step (sign-up, sign-in), under the name this package gives it. */
typealias AccountEventStatus = analytics.TrackingStatus
