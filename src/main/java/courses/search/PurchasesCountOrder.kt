/*
 * Same descending purchase-count order as PurchasesCountComparator, used for paginated responses.
 */
package courses.search

import org.dalririx.courses_core.domain.entities.Course

class PurchasesCountOrder : Comparator<Course> {
    override fun compare(course: Course, other: Course) = compareValues(other.purchasesCount, course.purchasesCount)
}
