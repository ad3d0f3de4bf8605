package visitmapping

import app.courses.mapping.VisitedCourseMapping
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.VisitedCourse

/** The course as a visited course to record. */
fun CourseToVisitedCourse(course: Course): VisitedCourse = VisitedCourseMapping.visitedCourseMapper(course)
