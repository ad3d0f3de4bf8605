package downloads

/** The downloads list's states, under the names the downloads screen's callback uses. */
typealias DownloadViewState = app.viewstate.ParcelableViewState
typealias DownloadEmptyViewState = app.viewstate.DownloadEmptyViewState
