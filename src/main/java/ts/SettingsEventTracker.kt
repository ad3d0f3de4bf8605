package ts

/** The tracker of the video settings events (one EventTracker), under the name the trackers' module registers it by. */
typealias SettingsEventTracker = app.analytics3.VideoSettingsTracker
