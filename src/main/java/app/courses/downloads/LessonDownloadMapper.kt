package app.courses.downloads

/** The course player's step that keeps the lessons with a video: app.courses.ui.LessonDownloadsMapper. */
internal typealias LessonDownloadMapper = app.courses.ui.LessonDownloadsMapper
