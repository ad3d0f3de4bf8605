package discover2

import app.courses.api.VisitedCourseRepository
import org.dalririx.courses_core.domain.entities.Course

/**
 * Orders the courses of the recent courses carousel: the ones the user visited come first, most
 * recently visited first, and the others keep their order after them.
 */
class RecentCoursesSorter(private val visitedCourses: VisitedCourseRepository) {

    fun sort(courses: List<Course>): List<Course> {
        // Without visited ids (none stored, or the read failed) the order stays as it came.
        val visitedIds = visitedCourses.getVisitedCourseIds().onErrorReturnItem(emptyList()).blockingGet()
        return courses.sortedBy { course -> visitedIds.indexOf(course.id).let { if (it < 0) Int.MAX_VALUE else it } }
    }

    /**
     * The order used when an active banner is shown: the banner takes the slider's first slot on its
     * own (the discover rows add it), so the courses keep the same order after it.
     */
    fun sortWithBanner(courses: List<Course>): List<Course> = sort(courses)
}
