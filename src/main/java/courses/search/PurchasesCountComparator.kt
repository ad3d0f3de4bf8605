/*
 * Orders courses by purchase count descending by swapping compareValues' arguments.
 */
package courses.search

import org.dalririx.courses_core.domain.entities.Course

class PurchasesCountComparator : Comparator<Course> {
    override fun compare(o1: Course, o2: Course): Int = compareValues(o2.purchasesCount, o1.purchasesCount)
}
