package mappers

import app.course.mapping2.VisitedCourseFromRealmMapper
import org.dalririx.courses_core.domain.entities.VisitedCourse
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm

/** The visited course of a stored row, as [VisitedCourseFromRealmMapper] reads it. */
fun visitedCourseFromRealmMapper(visitedCourse: VisitedCourseRealm): VisitedCourse = VisitedCourseFromRealmMapper(visitedCourse)
