package app.wishlist

/** What a wish list's course list reports to its screen while it is edited. */
sealed class CourseListEvent

/** The list's state changed to [value]. */
data class StateChanged(val value: Int) : CourseListEvent()

/** [value] courses of the list are done so far. */
data class Progress(val value: Int) : CourseListEvent()
