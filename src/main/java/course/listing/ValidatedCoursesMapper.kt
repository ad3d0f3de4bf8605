/*
 * Maps a list of course entities into list items by pairing it with an empty first list and
 * passing true to CourseMapping.courseMapper.
 */
package course.listing

import app.courses.mapping.CourseMapping

import ua.i_2

internal object ValidatedCoursesMapper : i_2<List<CourseEntity>, List<CourseListItem>> {

    override fun apply(courses: List<CourseEntity>) =
        CourseMapping.courseMapper(emptyList<CourseEntity>() to courses, true)
}
