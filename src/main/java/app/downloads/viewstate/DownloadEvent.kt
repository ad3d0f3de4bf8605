package app.downloads.viewstate

/** The download screens' one-off events (a download refused, the download limit reached), imported here under this package. */
typealias DownloadEvent = app.lesson.download.DownloadEvent
