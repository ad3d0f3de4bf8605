/*
 * Wrapper holding a list of NewCourse values under one field named courses.
 */
package org.dalririx.courses_core.domain.entities

data class NewCourses(
    val courses: List<NewCourse>
)
