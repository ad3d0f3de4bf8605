/*
 * Sorts the visited courses with the most recent first, maps each one to its courseId and keeps
 * the first five ids.
 */
package app.persistence.sync

import io.reactivex.rxjava3.functions.Function
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm

// Ids of the five most recently visited courses.
object RecentCourseIdsMapper : Function<List<VisitedCourseRealm>, List<Int>> {
    /**
     * With fewer than five visits every id is returned, and an empty list gives an empty result.
     */
    override fun apply(value: List<VisitedCourseRealm>): List<Int> =
        value
            .sortedWith(VisitedCourseTimestampComparator())
            .map { visitedCourse -> visitedCourse.courseId }
            .take(5)
}
