package app.courses.ui

import java.util.Optional
import org.dalririx.courses_core.domain.entities.CourseProgress
import ua.i_2

/** Boxes [CourseProgress] values into [Optional]. */
internal object ToOptionalCourseProgress : i_2<CourseProgress, Optional<CourseProgress>> {
    /**
     * Input is non-null, so the Optional always holds the progress.
     */
    override fun apply(progress: CourseProgress) = Optional.of(progress)
}
