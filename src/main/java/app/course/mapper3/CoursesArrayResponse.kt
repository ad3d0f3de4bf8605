package app.course.mapper3

import org.dalririx.courses_core.domain.entities.Course

/** A list of courses read in one call. */
data class CoursesArrayResponse(val courses: List<Course>)
