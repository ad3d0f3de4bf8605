package courses.data

/** The visited-course repository over the visited and purchased course caches, under the name the data module builds it by. */
typealias CoursesFilter = VisitedCourseRepositoryImpl
