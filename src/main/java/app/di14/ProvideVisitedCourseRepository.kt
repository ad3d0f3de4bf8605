/*
 * Koin factory lambda that builds a VisitedCourseRepository; the "visitedCourse" qualifier selects
 * which PageStore definition is injected, and Koin throws if none matches.
 */
package app.di14

import app.course.mapper.VisitedCourseRepository
import data.PageStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

val ProvideVisitedCourseRepository =
    {
            scope: Scope, it: ParametersHolder ->
        VisitedCourseRepository(scope.get(PageStore::class, StringQualifier("visitedCourse"), null))
    }
