package directory

/** The stored courses, under the name the directory-hidden worker marks the hidden ones through. */
typealias HiddenCourseRepository = app.course.mapper3.CourseRepository
