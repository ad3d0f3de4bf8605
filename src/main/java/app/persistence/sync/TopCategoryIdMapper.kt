package app.persistence.sync

import ua.i_2
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm

// Category id that occurs most often among the visited courses.
object TopCategoryIdMapper : i_2<List<VisitedCourseRealm>, Int?> {
    /**
     * Empty input throws RuntimeException instead of yielding null; on a count tie the category
     * met first wins.
     */
    override fun apply(value: List<VisitedCourseRealm>): Int =
        value
            .map { course -> course.categoryId }
            .groupingBy { it }
            .eachCount()
            .maxByOrNull { (_, count) -> count }
            ?.key
            ?: throw RuntimeException("There is not a top category course stored")
}
