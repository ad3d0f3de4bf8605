package downloadstate

/** A lesson's download states, as the course content screen reads them, imported here under these names. */
typealias DownloadEvent = app.lesson.download.DownloadState

typealias InitializeDownload = app.lesson.download.DownloadInitState

typealias DownloadProgress = app.lesson.download.DownloadProgressState

typealias DownloadFinished = app.lesson.download.DownloadFinishedState

typealias DownloadError = app.lesson.download.DownloadErrorState
