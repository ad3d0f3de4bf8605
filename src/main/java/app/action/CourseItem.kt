package app.action

import org.dalririx.courses_core.domain.entities.Course

/**
 * A course on the landing screen with what the screen adds to it: the thanks rating it shows,
 * whether it is an on-site event, and how the landing presents it.
 */
data class CourseItem(
    val course: Course,
    val thanks: Float,
    val isOnSiteEvent: Boolean,
    val viewMode: ViewMode
)
