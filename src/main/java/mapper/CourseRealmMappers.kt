package mapper

/** The course Realm mappers, imported here under this package. */
typealias CourseRealmMappers = app.course.mapping.CourseRealmMappers
