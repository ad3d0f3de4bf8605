package downloadsize

/** The step that sums the downloaded courses' sizes, under the name the merged callbacks cast it to. */
typealias DownloadedCoursesSizeMapper = app.downloads.usecase.GetDownloadUseCase
