package app.download.lessons

/** The stored lesson downloads, as the download module names their repository. */
typealias LessonDownloadStorage = downloads4.LessonDownloadRepository
