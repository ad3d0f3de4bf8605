/*
 * BiFunction that pairs the updated course list with a Boolean flag, unchanged, when two sources
 * are zipped.
 */
package courses.viewmodel

import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.BiFunction

object UpdatedCoursesCombiner:BiFunction<List<Course>, Boolean, Pair<List<Course>, Boolean>>{
    override fun apply(updatedCourses: List<Course>, flag: Boolean) =
        updatedCourses to flag
}
