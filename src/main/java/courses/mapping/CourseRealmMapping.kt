package courses.mapping

/** The stored-course mapping, under the name the shared callbacks import it by. */
typealias CourseRealmMapping = coursemappers.CourseMappers
