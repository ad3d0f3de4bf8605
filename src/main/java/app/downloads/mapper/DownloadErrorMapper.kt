package app.downloads.mapper

/** The icon and text resources of a download error, imported here under this name. */
typealias DownloadErrorMapper = downloads3.DownloadStateResources
