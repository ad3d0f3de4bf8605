/*
 * Turns a pair of course entity lists into list items through CourseMapping.courseMapper, passing
 * false as its flag.
 */
package course.listing

import app.courses.mapping.CourseMapping

import ua.i_2

internal object NoPendingCoursesMapper :
    i_2<Pair<List<CourseEntity>, List<CourseEntity>>, List<CourseListItem>> {
        override fun apply(data: Pair<List<CourseEntity>, List<CourseEntity>>): List<CourseListItem> =
            CourseMapping.courseMapper(data, false)
}
