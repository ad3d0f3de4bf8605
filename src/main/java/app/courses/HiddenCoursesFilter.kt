package app.courses

import app.courses.api.CourseRepository
import app.storage4.TimestampStore
import app.util.unboxOrZero
import app.util3.RelativeDateFormatter

/**
 * dateUtils is not stored; the day check calls RelativeDateFormatter statically. A missing HOURS
 * value counts as zero.
 */
class HiddenCoursesFilter(
    val coursesRepository: CourseRepository,
    val directoryHiddenTimestampStorage: TimestampStore,
    dateUtils: RelativeDateFormatter
) {

    // a zero timestamp means the directory was never hidden
    val isTimestampUnset: (Int) -> Boolean = { it == 0 }

    // true once more than 24 hours have passed since the timestamp
    val isMoreThanADayAgo: (Int) -> Boolean = {
        unboxOrZero(RelativeDateFormatter.getElapsedUnits(it.toLong())["HOURS"]) > 24
    }

    /** The timestamp store and the repository, under the names the splash handler reads. */
    val storage: TimestampStore get() = directoryHiddenTimestampStorage
    val repository: CourseRepository get() = coursesRepository

    fun isFirstRequest(timestamp: Int): Boolean = isTimestampUnset(timestamp)

    fun isRequestExpired(timestamp: Int): Boolean = isMoreThanADayAgo(timestamp)

    companion object
}
