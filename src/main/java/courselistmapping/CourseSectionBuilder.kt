package courselistmapping

import org.dalririx.courses_core.domain.entities.Course

/** Builds a course list's rows: each section, then the courses updated for the user. */
object CourseSectionBuilder {
    /** The sections stay first; the courses follow, those open to Plus first for a Plus user. */
    fun build(sections: List<Any>, courses: List<Course>, isUserPlus: Boolean): List<Any> =
        sections + if (isUserPlus) courses.sortedByDescending { it.isOpenForPlus } else courses
}
