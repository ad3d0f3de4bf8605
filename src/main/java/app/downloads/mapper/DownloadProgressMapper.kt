package app.downloads.mapper

/** The downloads screen builds its lesson view model with the shared [downloads3.DownloadMapper]. */
typealias DownloadProgressMapper = downloads3.DownloadMapper
