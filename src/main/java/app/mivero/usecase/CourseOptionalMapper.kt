/*
 * Wraps each Course in a present Optional, so it can feed a join whose inputs are all Optionals.
 */
package app.mivero.usecase

import org.dalririx.courses_core.domain.entities.Course
import java.util.Optional
import io.reactivex.rxjava3.functions.Function

object CourseOptionalMapper :
    Function<Course, Optional<Course>> {
    override fun apply(course: Course): Optional<Course> {
        return Optional.of(course)
    }
}
