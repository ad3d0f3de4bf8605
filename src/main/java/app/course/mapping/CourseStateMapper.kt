package app.course.mapping

import app.action.ViewMode
import org.dalririx.courses_core.domain.entities.Course

object CourseStateMapper {

    /**
     * @return [ViewMode] for a given [Course]
     */
    @JvmStatic
    fun toCourseState(course: Course?): ViewMode {
        // Only a basic course gets BlackMode; a null course or a non-basic one yields DefaultMode.
        return when (course?.isBasic) {
            true -> ViewMode.BlackMode(0f, true)
            else -> ViewMode.DefaultMode
        }
    }

    /** [toCourseState] under the name the detail rows use. */
    @JvmStatic
    fun getViewMode(course: Course?): ViewMode = toCourseState(course)
}

/** The landing's view mode for this course, as [CourseStateMapper.toCourseState] gives it. */
fun Course?.toCourseState(): ViewMode = CourseStateMapper.toCourseState(this)
