/*
 * Wraps each emitted Course in a present Optional; Optional.of throws on null, so only non-null
 * courses pass.
 */
package app.mivero.usecase

import org.dalririx.courses_core.domain.entities.Course
import java.util.Optional
import io.reactivex.rxjava3.functions.Function

object CourseOptionalConverter :
    Function<Course, Optional<Course>> {
    override fun apply(course: Course): Optional<Course> {
        return Optional.of(course)
    }
}
