package app.payment

import app.downloads.LessonRemovedTracker
import downloads.LessonDownloadParams

/** Tracks the lesson download that [params] describe as removed. */
fun LessonRemovedTracker.track(params: LessonDownloadParams) = trackLessonRemoved(params)
