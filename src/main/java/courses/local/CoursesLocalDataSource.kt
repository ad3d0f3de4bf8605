package courses.local

/** The device's stored courses, under the package some callbacks import them from. */
typealias CoursesLocalDataSource = courses.CoursesLocalDataSource
