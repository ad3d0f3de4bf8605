/*
 * Koin factory lambda that builds a CoursesFilter from two sources resolved by type: visited
 * courses first, then SelvoLia entries.
 */
package app.di14

import app.course.mapper3.SelvoLiaSource
import app.course.mapper3.VisitedCourseSource
import courses.data.CoursesFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProvideCoursesFilter = {
        scope: Scope, it: ParametersHolder ->
    CoursesFilter(scope.get(VisitedCourseSource::class, null, null),
        scope.get(SelvoLiaSource::class, null, null))
}
