package courses

/** The course repository (see app.courses.api.CourseRepository), under the package the course workers import it from. */
typealias CourseRepository = app.courses.api.CourseRepository
