package app.course.mapper

/** The visited-course cache repository, under the package the data module's definition imports it from. */
typealias VisitedCourseRepository = app.course.mapper3.VisitedCourseRepository
