package app.persistence.sync

import org.dalririx.persistence.persistence.entities.VisitedCourseRealm

// Orders visited courses with the most recent visit first.
internal class VisitedCourseTimestampComparator<T> : Comparator<T> {
    /**
     * Arguments are swapped so larger timestamps sort first; other types throw ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (b as VisitedCourseRealm).timeStamp,
        (a as VisitedCourseRealm).timeStamp
    )
}
