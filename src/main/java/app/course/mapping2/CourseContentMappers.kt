package app.course.mapping2

/** The course content mappers (units, final project, child courses) under the names the course mappers call them by. */
object CourseContentMappers {
    /** A child course of a full course, as [courseDetailMapper] maps it. */
    val childCourseMapper = courseDetailMapper

    /** A unit of a full course, as [courseUnitAltMapper] maps it. */
    val courseUnitMapper = courseUnitAltMapper

    val courseUnitsMapper = CourseMappers.courseUnitsMapper

    val finalProjectMapper = CourseMappers.finalProjectMapper
}
