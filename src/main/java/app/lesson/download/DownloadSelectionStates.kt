package app.lesson.download

/** The download list's selection states, under the top-level names their observers import. */
typealias DownloadNormalState = DownloadSelectionState.DownloadNormalState

typealias DownloadSelectionStarted = DownloadSelectionState.DownloadSelectionStarted
