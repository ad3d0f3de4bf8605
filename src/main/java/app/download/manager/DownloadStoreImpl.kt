package app.download.manager

/** The download store is the lesson download repository of the download manager. */
typealias DownloadStoreImpl = app.downloads2.LessonDownloadRepository
