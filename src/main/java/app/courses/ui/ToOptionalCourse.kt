/*
 * Wraps a course in a present Optional. Optional.of rejects null, and the parameter type already
 * excludes it.
 */
package app.courses.ui

import java.util.Optional
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

/** Boxes [Course] values into [Optional]. */
internal object ToOptionalCourse : Function<Course, Optional<Course>> {
    override fun apply(course: Course): Optional<Course> = Optional.of(course)
}
