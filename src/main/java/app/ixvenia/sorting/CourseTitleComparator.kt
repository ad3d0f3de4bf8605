package app.ixvenia.sorting

import app.course.model.CourseOfPack

// Orders items whose id equals sortKey before all others.
class CourseTitleComparator<T>(private val sortKey: String?) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // o2 is compared before o1, so an item whose id matches sortKey (true) ranks ahead of one
        // that does not.
        return compareValues(
            (o2 as CourseOfPack).id == sortKey,
            (o1 as CourseOfPack).id == sortKey
        )
    }
}
