/*
 * Wraps a course progress in a present Optional. Optional.of rejects null, and the non-null
 * parameter type already excludes it.
 */
package app.courses.ui

import java.util.Optional
import org.dalririx.courses_core.domain.entities.CourseProgress
import io.reactivex.rxjava3.functions.Function

/** Boxes [CourseProgress] values into [Optional]. */
internal object ToOptionalCourseProgress : Function<CourseProgress, Optional<CourseProgress>> {
    override fun apply(progress: CourseProgress) = Optional.of(progress)
}
