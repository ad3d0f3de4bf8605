package app.course.mapping2

/** The course list mappers under the names the repositories call them by. */
object CourseListMappers {
    /** A teacher's courses, as [courseListMapper] maps them. */
    val coursesOfTeacherMapper = courseListMapper
}
