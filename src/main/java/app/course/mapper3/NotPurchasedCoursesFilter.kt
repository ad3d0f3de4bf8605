/*
 * Drops each course whose id is among the purchased ids; courses 1, 2, 3 with purchased [2] leave
 * 1 and 3.
 */
package app.course.mapper3

import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.BiFunction

object NotPurchasedCoursesFilter : BiFunction<List<Course>, List<Int?>, List<Course>> {
    override fun apply(
        courses: List<Course>,
        purchasedCoursesIds: List<Int?>
    ): List<Course> = courses.filter { f ->
        f.id !in purchasedCoursesIds
    }
}
