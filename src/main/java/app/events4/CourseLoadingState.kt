package app.events4

import org.dalririx.courses_core.domain.entities.Course

/**
 * The community tab opened for a course: the course it shows, null until one is loaded.
 */
data class CourseLoadingState(val course: Course?) : CourseEventBase()
