package app.downloads.tracking

/** The lesson download tracking, imported here under this name. */
typealias DownloadsTracking = app.downloads.LessonRemovedTracker
