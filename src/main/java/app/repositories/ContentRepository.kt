package app.repositories

/** The course resources' download use case (data source and error mapper), under the name the app.di3 definitions use. */
typealias ContentRepository = app.courses.ui.CourseDownloadUseCase
