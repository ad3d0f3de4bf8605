package wishliststate

/**
 * How removing a course from a list went: removed, failed a first time (the screen offers to undo
 * for that course), or failed again.
 */
sealed class RemoveCourseState {
    object Removed : RemoveCourseState()

    data class InProgress(val courseId: Int) : RemoveCourseState()

    object Retry : RemoveCourseState()
}
