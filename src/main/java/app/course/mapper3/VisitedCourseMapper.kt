/*
 * Holds two RxJava functions: one replaces any refresh failure with
 * DalririxRefreshCoursesException, the other converts a stored visited-course row to its domain
 * form.
 */
package app.course.mapper3

import mappers.visitedCourseFromRealmMapper
import org.dalririx.courses_core.domain.entities.VisitedCourse
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm
import org.dalririx.utils.exceptions.DalririxRefreshCoursesException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

object VisitedCourseMapper {

    /**
     * Discards the incoming throwable and fails with DalririxRefreshCoursesException instead.
     */
    val refreshError = Function<Throwable, Completable> {
        Completable.error(DalririxRefreshCoursesException)
    }

    val visitedCourse = Function<VisitedCourseRealm, VisitedCourse> {
        // The whole row is passed to visitedCourseFromRealmMapper.
        visitedCourseFromRealmMapper(it)
    }

}
