package lessons

/** The lesson downloads view model of a course, imported here under this package. */
typealias LessonDownloadsViewModel = app.lessons.LessonDownloadsViewModel
