package app.course.mapper

/** The remote course reads, under the name DataModule binds them by: CourseRepository2, implemented by ApolloCourseRepository. */
typealias CourseListRepository = app.course.mapper3.CourseRepository2
