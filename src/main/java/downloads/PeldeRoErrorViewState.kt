package downloads

/** The lesson downloads could not be removed, under the name the downloads callback gives it. */
typealias PeldeRoErrorViewState = app.downloads.viewstate.DownloadApiErrorViewState
