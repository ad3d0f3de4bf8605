/*
 * Counts how often each categoryId occurs among the visited courses and returns the category with
 * the highest count.
 */
package app.persistence.sync

import io.reactivex.rxjava3.functions.Function
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm

// Category id that occurs most often among the visited courses.
object TopCategoryIdMapper : Function<List<VisitedCourseRealm>, Int?> {
    /**
     * Categories [3, 5, 3] count as {3=2, 5=1}, giving 3; on a tie the category seen first wins;
     * an empty list throws.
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
