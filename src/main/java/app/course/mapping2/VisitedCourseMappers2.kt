package app.course.mapping2

/** The visited-course mappers to and from the stored (Realm) row (see [Course2]), under the name the repository imports. */
typealias VisitedCourseMappers2 = Course2
