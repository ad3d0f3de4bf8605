package course.listing

import app.courses.mapping.CourseMapping

import io.reactivex.rxjava3.functions.Function

internal object ValidatedCoursesMapper : Function<List<CourseEntity>, List<CourseListItem>> {

    /**
     * All courses go in as the second list, with flag true.
     */
    override fun apply(courses: List<CourseEntity>) =
        CourseMapping.courseMapper(emptyList<CourseEntity>() to courses, true)
}
