package app.tracking7

import courses.mycourses.MyCourseRow

/**
 * Callbacks for tracked events, selection, ranges, elapsed milliseconds and completion.
 */
interface AnalyticsListener {
    fun onEventTracked(eventType: Int, attributes: Map<String, Any?>)
    fun onIndexSelected(index: Int) = onProductClicked(index)
    fun onRangeChanged(start: Int, count: Int) = onCourseCategoryClicked(start, count)
    fun onTimeElapsed(timeMs: Long) = onItemClicked(timeMs)
    fun onComplete()

    /** A My courses row was tapped; [position] is the row's place in the list. */
    fun onCourseClicked(position: Int)

    /** A row that failed to load was tapped, to load it again. */
    fun onRetryClicked(position: Int)

    /** A row of a course that can't be opened yet was tapped. */
    fun onUnavailableCourseClicked(position: Int)

    /** The certificate icon of a finished course's row was tapped. */
    fun onCertificateClicked(position: Int)

    /** The download control of [row] was tapped. */
    fun onDownloadClicked(row: MyCourseRow)

    /** A row's item [id] was picked; [onTimeElapsed] hands its Long on here. */
    fun onItemClicked(id: Long)

    /** Course [productId] was picked; [onIndexSelected] hands the course id on here. */
    fun onProductClicked(productId: Int)

    /** Course [productId] of category [categoryId] was picked; [onRangeChanged] hands both on here. */
    fun onCourseCategoryClicked(productId: Int, categoryId: Int)
}
