package course.listing

import io.reactivex.rxjava3.functions.BiFunction

internal object PendingCoursesCombiner :
    BiFunction<List<CourseListItem>, List<CourseListItem>, List<CourseListItem>> {

    /**
     * Pending-validation courses come first, then the rest; duplicates are kept.
     */
    override fun apply(
        pendingValidationCourses: List<CourseListItem>,
        noPendingValidationCourses: List<CourseListItem>
    ) = pendingValidationCourses + noPendingValidationCourses
}
