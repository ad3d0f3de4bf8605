package datasource

/** The local course cache that CoursesRepositoryImpl reads and writes: the course repository DataModule binds. */
typealias CourseCacheSource = app.course.mapper3.CourseRepository
