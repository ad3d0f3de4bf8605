package trackingevents

/** The lesson download tracking data, the same params the lesson removed event sends. */
typealias LessonDownloadTrackingData = downloads.LessonDownloadParams
