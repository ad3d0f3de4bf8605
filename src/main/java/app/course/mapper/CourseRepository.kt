package app.course.mapper

/** The cached course repository, under the name DataModule binds and requests it by. */
typealias CourseRepository = app.course.mapper3.CourseRepository
