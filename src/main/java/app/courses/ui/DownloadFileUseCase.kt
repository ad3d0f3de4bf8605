package app.courses.ui

/** The download state holder under the name the resource view model gives it. */
typealias DownloadFileUseCase = DownloadStateHolder
