package app.session.reset

import app.courses.api.VisitedCourseRepository

/**
 * Holds the repository of visited courses, whose records are cleared on logout, in the style of
 * the other logout holders here.
 */
class VisitsResetter(
    val repository: VisitedCourseRepository
)
