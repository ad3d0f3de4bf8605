package datasource

/** The remote source of course categories, under the name the courses cache reads it by. */
typealias CourseRepositoryRemote = app.course.mapper3.CategorySource
