package viewmodel

/** The lesson downloads view model that Koin builds, imported here under this package. */
typealias LessonDownloadsViewModel = app.lessons.LessonDownloadsViewModel
