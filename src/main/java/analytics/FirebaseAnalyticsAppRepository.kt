package analytics

/** The app's analytics front, under the name the profile screen takes it by. */
typealias FirebaseAnalyticsAppRepository = app.tracking9.EventTracker
