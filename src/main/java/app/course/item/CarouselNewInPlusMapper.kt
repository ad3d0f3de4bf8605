package app.course.item

import app.courses7.CourseItemMapper
import app.paging.Labeled
import app.theme.badges.BadgeStyles
import org.dalririx.courses_core.domain.entities.Course

/**
 * Turns the courses new in Plus into the carousel's rows; the carousel view model and the tag
 * generator hold one, built without dependencies.
 */
class CarouselNewInPlusMapper {

    /** One Plus course row per course, in order. */
    fun map(courses: List<Course>): List<Labeled> =
        CourseItemMapper(BadgeStyles()).mapCourses(courses, true).filterIsInstance<Labeled>()
}
