package course.listing

import app.courses.mapping.CourseMapping

import io.reactivex.rxjava3.functions.Function

internal object NoPendingCoursesMapper :
    Function<Pair<List<CourseEntity>, List<CourseEntity>>, List<CourseListItem>> {
        /**
         * Same mapping as ValidatedCoursesMapper, but with both lists and flag false.
         */
        override fun apply(data: Pair<List<CourseEntity>, List<CourseEntity>>): List<CourseListItem> =
            CourseMapping.courseMapper(data, false)
}
