package app.course2

/** The basic course fragment without its child courses, under the name the course filter query reads it by. */
typealias BasicCourse2 = BasicCourseWithoutChild
