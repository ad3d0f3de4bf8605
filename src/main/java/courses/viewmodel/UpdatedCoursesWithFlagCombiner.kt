/*
 * BiFunction that pairs the updated courses with a Boolean flag in a Pair, leaving both values
 * untouched, for use in a zip.
 */
package courses.viewmodel

import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.BiFunction

object UpdatedCoursesWithFlagCombiner: BiFunction<List<Course>, Boolean, Pair<List<Course>, Boolean>> {
    override fun apply(
        updatedCourses: List<Course>,
        flag: Boolean
    ): Pair<List<Course>, Boolean> = updatedCourses to flag
}
