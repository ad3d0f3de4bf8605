package courses.list.model

import org.dalririx.courses_core.domain.entities.Course

/** One page of a course list: its [courses] and where it sits among the pages. */
data class CoursePage(val courses: List<Course>, val pagination: Pagination) {

    /** Page [page] (1-based); [hasMorePages] tells whether another follows. */
    data class Pagination(val page: Int, val hasMorePages: Boolean)
}
