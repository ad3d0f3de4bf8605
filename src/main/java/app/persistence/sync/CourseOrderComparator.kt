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

     companion object {
         /**
          * Orders stored courses by the position of their id among the ids asked for, which come
          * as text or as numbers; anything that is no course keeps a null position.
          */
         operator fun invoke(delegate: Comparator<Int?>, positions: Map<Any?, Int>): Comparator<Any?> {
             val byId = positions.entries.associate { (id, position) -> id?.toString() to position }
             return Comparator { first, second ->
                 delegate.compare(byId[(first as? CourseRealm)?.id?.toString()], byId[(second as? CourseRealm)?.id?.toString()])
             }
         }
     }
 }
