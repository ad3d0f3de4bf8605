package app.persistence.sync

import org.dalririx.persistence.persistence.entities.CourseRealm

/**
 * Sorts courses by mapped position; unmapped ids give null positions to delegate, and null courses
 * throw.
 */
class CourseOrderComparator<T : CourseRealm?>(
    private val delegate: Comparator<Int?>,
    private val positionMap: Map<Int?, Int?>
 ) : Comparator<T> {
     override fun compare(o1: T, o2: T): Int {
         val p1: Int? = positionMap[o1!!.id]
         val p2: Int? = positionMap[o2!!.id]
         return delegate.compare(p1, p2)
     }
 }
