package app.domain.downloads

/** The lesson download repository, under the name the download manager implements it by. */
typealias CourseDownloadRepository = app.download.LessonDownloadRepository
