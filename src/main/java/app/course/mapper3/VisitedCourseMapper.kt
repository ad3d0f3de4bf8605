package app.course.mapper3

import mappers.visitedCourseFromRealmMapper
import org.dalririx.courses_core.domain.entities.VisitedCourse
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm
import org.dalririx.utils.exceptions.DalririxRefreshCoursesException

object VisitedCourseMapper {

    /**
     * Discards the incoming throwable and fails with DalririxRefreshCoursesException instead.
     */
    val refreshError = ua.i_2<Throwable, ra.b_2> {
        ra.b_2.e(DalririxRefreshCoursesException)
    }

    val visitedCourse = ua.i_2<VisitedCourseRealm, VisitedCourse> {
        visitedCourseFromRealmMapper(it)
    }

}
