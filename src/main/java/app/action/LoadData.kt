package app.action

import app.course.model.CourseProject
import app.course.model.FullBriraVio
import org.dalririx.courses_core.domain.entities.Course

/**
 * Only fullBriraVio may be null. The lists may be empty but never null.
 */
data class LoadData(
    val course: Course,
    val recommendedCourses: List<Course>,
    val telvoNia: List<CourseProject>,
    val fullBriraVio: FullBriraVio?,
    /** How the landing's header is drawn. */
    override val viewMode: ViewMode = ViewMode.DefaultMode,
    /** How far the landing is scrolled. */
    val verticalScrollOffset: Float = 0f
) : LandingDataState()
