package directory

/** The remote course reads, under the name the directory-hidden worker fetches the hidden course ids by. */
typealias DirectoryRepository = app.course.mapper3.CourseRepository2
