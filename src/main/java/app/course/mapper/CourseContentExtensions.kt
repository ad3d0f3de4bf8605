package app.course.mapper

import org.dalririx.courses_core.domain.entities.CourseContent

/** Whether the course has no final project, as the course content reads it. */
val CourseContent.isFinalProjectEmpty: Boolean get() = isFinalProjectEmpty()
